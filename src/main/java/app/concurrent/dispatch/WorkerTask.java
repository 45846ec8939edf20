/*
 * Names LockFreeQueue under this package without adding any members.
 */
package app.concurrent.dispatch;

import coroutinesupport.LockFreeQueue;

public final class WorkerTask extends LockFreeQueue {}

/*
 * Contract for answering a document's JavaScript alert with a result.
 */
package com.artifex.solib;

public interface AlertHandler
{
    DocAlertResult handleAlert(String title, String message, int numButtons, int nDefaultButton, boolean bNoticeIcon, String iconCaption, boolean bMonitorQAs);
}

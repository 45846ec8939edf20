/*
 * Collects flow values and, for each one, runs a coroutine block through j0_2.K on the lq.d_2.c
 * context with the view model. The mode picks the block: mode 0 treats the value as FilesData and
 * runs RememberedState, and any other mode treats it as a String and runs RemoveFileAfterJobTask.
 */
package app.documents;

import dp.d0_2;

import eq.j0_2;
import eq.s0_2;

import app.flow2.i_2;

import ip.d_2;

import jp.a_2;

public final class DocumentFlowCollector implements i_2 {

    public final FileViewModel viewModel;

    public final int mode;

    public DocumentFlowCollector(FileViewModel fileViewModel, int mode) {
        this.mode = mode;
        this.viewModel = fileViewModel;
    }

    @Override
    public final Object emit(Object fileData,  d_2 continuation) {
        // The cast in each branch depends on the mode given at construction, so a collector must
        // only be attached to a flow whose element type matches its mode, or the cast throws
        // ClassCastException.
        return switch (mode) {
            case 0 -> {
                FilesData fileData2 = (FilesData) fileData;
                lq.e_2 defaultDispatcher = s0_2.a;
                Object outcome = j0_2.K(
                        lq.d_2.c,
                        new RememberedState(
                                this.viewModel,
                                fileData2,
                                null),
                        continuation
                );
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                // If the block suspended, the suspension marker is passed up so the caller
                // suspends too; otherwise d0_2.a is returned in place of the block's own result.
                if (outcome == coroutineSingletons) {
                    yield outcome;
                } else {
                    yield d0_2.a;
                }
            }
            default -> {
                String str = (String) fileData;
                lq.e_2 defaultDispatcher2 = s0_2.a;
                Object outcome2 = j0_2.K(
                        lq.d_2.c,
                        new RemoveFileAfterJobTask(
                                this.viewModel,
                                str,
                                null),
                        continuation
                );
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                // Same suspension handling as mode 0: pass the marker up, else return d0_2.a.
                if (outcome2 == coroutineSingletons2) {
                    yield outcome2;
                } else {
                    yield d0_2.a;
                }
            }
        };
    }
}

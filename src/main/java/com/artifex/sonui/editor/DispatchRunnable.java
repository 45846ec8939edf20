/*
 * Runs one of many deferred UI jobs, chosen by the integer type given at construction, against a
 * single argument object. Each case casts that argument to the class it expects, so a caller must
 * pair a type with a matching argument or the cast throws. The cases forward to the document view,
 * form editor, signature dialogs, printing or slideshow objects that hold the state, and run keeps
 * no state of its own. Case 14 chains: it posts a new type 13 instance whose argument is this
 * runnable, and case 13 reads the original argument back out of it.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import printing.Holder;
import com.artifex.solib.AffineTransform;
import com.artifex.solib.ArDkDoc;
import com.artifex.solib.ArDkPage;
import com.artifex.solib.FileHandleHelper;
import tools.ProToolBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;

public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the switch branch in run and never changes after construction.
     */
    public final int type;
    /**
     * Handed to the chosen branch; its runtime class must match what that branch casts to.
     */
    public final Object argument;

    /**
     * The argument comes first and the type second.
     */
    public DispatchRunnable(Object argument, int type)
    {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        Object argument = this.argument;
        switch (type) {
            // Tears down a document view in order: it releases every page, empties the page list,
            // detaches the adapter, carries out any deferred session end, destroys the session,
            // and finally finishes on the UI thread.
            case 0: {
                EditorActionRunnable editorActionRunnable = (EditorActionRunnable) argument;
                NUIDocView docView = editorActionRunnable.docView;
                ArDkDoc doc = docView.getDoc();
                if (doc != null) {
                    ArrayList<ArDkPage> pages = doc.pages;

                    // Null entries are skipped, and the list is cleared afterwards so the document
                    // keeps no references to released pages.
                    for (int i = 0; i < pages.size(); i++) {
                        ArDkPage page = pages.get(i);

                        if (page != null) {
                            page.release();
                        }
                    }

                    pages.clear();
                }

                PageAdapter mAdapter = docView.mAdapter;
                if (mAdapter != null) {
                    mAdapter.setDoc(null);
                }
                docView.mAdapter = null;
                // pendingEndSession is a boxed flag where null means no end was requested;
                // otherwise its value goes to endDocSession and the field is reset so the end is
                // not repeated.
                Boolean pendingEndSession = docView.pendingEndSession;

                if (pendingEndSession != null) {
                    docView.endDocSession(pendingEndSession);
                    docView.pendingEndSession = null;
                }

                SODocSession mSession = docView.mSession;
                if (mSession != null) {
                    mSession.destroy();
                }

                Activity activity = docView.activity();
                // The closing step goes through runOnUiThread, so DocFinishRunnable runs on the UI
                // thread whichever thread reached this point; it receives this runnable.
                activity.runOnUiThread(new DocFinishRunnable(this));
                break;
            }
            case 1: {
                // Runs after a render of the form text field. It either performs a deferred
                // select-all over the whole text, or re-sends the EditText's current selection so
                // the editor's own selection follows it.
                PDFFormTextEditor fte = (PDFFormTextEditor) argument;
                if (fte.selectAllPending) {
                    // Example: with the text "abc" this selects 0 to 3; the pending flag is then
                    // cleared so the select-all happens once.
                    fte.selectText(0, fte.mEditText.getText().length());
                    fte.selectAllPending = false;
                } else {
                    int start = fte.mEditText.getSelectionStart();
                    int end = fte.mEditText.getSelectionEnd();
                    fte.updateSelection(start, end);
                }

                // The field is scrolled into view only for the render that was being waited on;
                // the flag is cleared afterwards whether or not it was set.
                if (fte.mWaitingForRender) {
                    fte.scrollIntoView();
                }

                fte.mWaitingForRender = false;
                fte.invalidate();
                break;
            }
            case 2: {
                DocExcelView self = (DocExcelView) argument;
                self.updateView(true);
                break;
            }
            case 3: {
                PageActionRunnable2 pageActionRunnable = (PageActionRunnable2) argument;
                pageActionRunnable.pageView.collectFormFields();
                break;
            }
            case 4: {
                DrawSignatureDialog drawSignatureDialog = (DrawSignatureDialog) argument;
                // Wires the save, cancel and erase buttons of the drawing dialog; erase is handled
                // by ClickActionListener with code 2.
                Button dialogSave = drawSignatureDialog.findViewById(R.id.save);
                dialogSave.setOnClickListener(new SaveSignatureClickListener(drawSignatureDialog));
                Button dialogCancel = drawSignatureDialog.findViewById(R.id.cancel);
                dialogCancel.setOnClickListener(new DrawSignatureCancelListener(drawSignatureDialog));
                Button dialogErase = drawSignatureDialog.findViewById(R.id.erase);
                dialogErase.setOnClickListener(new ClickActionListener(drawSignatureDialog, 2));
                break;
            }
            case 5: {
                SODocInputConnection inputConnection = (SODocInputConnection) argument;
                // The selection is reloaded only when the stored selection start is 0; any other
                // start leaves it as it is.
                if (inputConnection.docSelectionStart == 0) {
                    inputConnection.reloadSelection(true);
                }
                break;
            }
            case 6: {
                ActivityDocLoadListener activityDocLoadListener = (ActivityDocLoadListener) argument;
                activityDocLoadListener.dialogActivity.finish();
                break;
            }
            case 7: {
                DocViewFlagRunnable docViewFlagRunnable = (DocViewFlagRunnable) argument;
                // The view's flag is set before the static onFlagSet is called with that view.
                f0_2 annotationHost = docViewFlagRunnable.owner;
                NUIDocView nuiDocView = (NUIDocView) annotationHost.b;
                nuiDocView.flagSet = true;
                NUIDocView.onFlagSet(nuiDocView);
                break;
            }
            case 8: {
                DocViewLoadErrorListener docViewLoadErrorListener = (DocViewLoadErrorListener) argument;
                NUIDocView nuiDocView2 = docViewLoadErrorListener.docView;
                // goingBack is set to true before goBack(null) runs; case 12 does the same through
                // a different listener.
                nuiDocView2.goingBack = true;
                nuiDocView2.goBack(null);
                break;
            }
            case 9: {
                PageSizeLoadListener pageSizeLoadListener = (PageSizeLoadListener) argument;
                NUIDocView nuiDocView3 = pageSizeLoadListener.docView;
                // Re-applies reflow scaling and fits the page list to its columns only when the
                // pages view is in use. It then queues EditorActionRunnable type 0 on the view's
                // message queue, so that job runs after this pass.
                nuiDocView3.onReflowScale();

                if (nuiDocView3.usePagesView()) {
                    nuiDocView3.mPageListView.fitToColumns();
                }

                nuiDocView3.post(new EditorActionRunnable(nuiDocView3, 0));
                break;
            }
            case 10: {
                DeferredActionRunnable deferredActionRunnable = (DeferredActionRunnable) argument;
                SOHorizontalScrollView scrollView = (SOHorizontalScrollView) deferredActionRunnable.argument;
                // The scroll view is reached through the deferred runnable's own argument field,
                // which must hold an SOHorizontalScrollView.
                scrollView.stopAnimate();
                break;
            }
            case 11: {
                ProToolBinding binding = (ProToolBinding) argument;
                String binaryPath = (String) binding.path;
                // The path is released before the bound callback runs; a null callback only skips
                // the call.
                FileHandleHelper.releasePath(binaryPath);
                Runnable boundCommand = (Runnable) binding.callback;
                if (boundCommand != null) {
                    boundCommand.run();
                }
                break;
            }
            case 12: {
                DocLoadListener2 docLoadListener = (DocLoadListener2) argument;
                NUIDocView nuiDocView4 = docLoadListener.owner.docView;
                nuiDocView4.goingBack = true;
                nuiDocView4.goBack(null);
                break;
            }
            case 13: {
                DispatchRunnable dispatchRunnable = (DispatchRunnable) argument;
                // The argument here is another DispatchRunnable, built by case 14, whose own
                // argument must be a NUIDocViewXls.
                NUIDocViewXls nuiDocViewXls = (NUIDocViewXls) dispatchRunnable.argument;
                nuiDocViewXls.onBackPressed(null);
                break;
            }
            case 14: {
                // Posts a type 13 runnable that wraps this one, so onBackPressed(null) runs in a
                // later message instead of now. new Handler() binds to the current thread's
                // Looper, so this case must run on a thread that has one.
                Handler backHandler = new Handler();
                DispatchRunnable backtrackRunnable = new DispatchRunnable(this, 13);
                backHandler.post(backtrackRunnable);
                break;
            }
            case 15: {
                FocusRequest focusRequest = (FocusRequest) argument;
                focusRequest.owner.textField.requestFocus();
                break;
            }
            case 16: {
                FormTextInputListener textInputListener = (FormTextInputListener) argument;
                PDFFormTextEditor editor = textInputListener.editor;
                // The pending-keyboard flag is cleared before the keyboard is shown for the
                // editor's context.
                editor.keyboardPending = false;

                android.content.Context context = editor.getContext();
                Utilities.showKeyboard(context);
                break;
            }
            case 17: {
                Holder completionHolder = (Holder) argument;
                // The static printing flag is cleared before the completion callback runs, so the
                // callback already sees printing as finished; a null callback is skipped.
                PrintHelperPdf.printing = false;
                Runnable completionCallback = (Runnable) completionHolder.callback;

                if (completionCallback != null) {
                    completionCallback.run();
                }
                break;
            }
            case 18: {
                ProgressDialogDelayed progressDialogDelayed = (ProgressDialogDelayed) argument;
                // A dialog cancelled before this delayed run is never shown.
                if (!progressDialogDelayed.cancelled) {
                    ProgressDialogDelayed.showDialog(progressDialogDelayed);
                }
                break;
            }
            case 19: {
                Ruler ruler = (Ruler) argument;
                ruler.onUpdate();
                break;
            }
            case 20: {
                SignatureDialogLayoutListener signatureDialogLayoutListener = (SignatureDialogLayoutListener) argument;
                // Builds the signature dialog's controls: each view is found, stored in a dialog
                // field and given a listener. SignatureDialogClickListener is shared and told
                // apart by its code: 0 to 6 for the checkboxes, 7 for image choose, 8 for create,
                // 9 for sign back, 10 for edit back and 11 for edit.
                SignatureDialog signatureDialog = signatureDialogLayoutListener.dialog;
                ((TextView) signatureDialog.findViewById(R.id.sign_as_text)).setText(signatureDialog.certificate.name().cn);

                ImageButton backButton = signatureDialog.findViewById(R.id.sign_back);
                backButton.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 9));

                signatureDialog.setOnDismissListener(new SignatureDismissListener(signatureDialog));

                Button button = signatureDialog.findViewById(R.id.sign);
                button.setOnClickListener(new SignatureSignClick(signatureDialog));

                backButton = signatureDialog.findViewById(R.id.edit_back);
                backButton.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 10));

                Button edit = signatureDialog.findViewById(R.id.edit);
                signatureDialog.editButton = edit;
                edit.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 11));

                Button save = signatureDialog.findViewById(R.id.save);
                signatureDialog.saveButton = save;
                save.setOnClickListener(new SignatureSaveListener2(signatureDialog));

                signatureDialog.locationEdit = signatureDialog.findViewById(R.id.sign_location);
                signatureDialog.reasonEdit = signatureDialog.findViewById(R.id.sign_reason);
                // TextChangeWatcher codes: 0 for location, 1 for reason, and 2 for the style name
                // below.
                signatureDialog.locationEdit.addTextChangedListener(new TextChangeWatcher(signatureDialog, 0));
                signatureDialog.reasonEdit.addTextChangedListener(new TextChangeWatcher(signatureDialog, 1));
                signatureDialog.appearanceName = signatureDialog.findViewById(R.id.appearance_name);
                Spinner spinner = signatureDialog.findViewById(R.id.style_picker);
                signatureDialog.stylePicker = spinner;
                spinner.setOnItemSelectedListener(new SignatureStyleSelector(signatureDialog));

                // The same allowImages flag limits the style names offered here and, further down,
                // hides the image radio.
                String[] styleNames = SignatureStyle.getNames(signatureDialog.allowImages);
                int layout = R.layout.sodk_editor_sigstyle_spinner_item;
                Context context = signatureDialog.context;
                // A raw ArrayAdapter that uses one item layout for both the closed spinner and its
                // drop-down list.
                ArrayAdapter spinnerAdapter = new ArrayAdapter(context, layout, styleNames);
                spinnerAdapter.setDropDownViewResource(layout);
                signatureDialog.stylePicker.setAdapter(spinnerAdapter);
                CheckBox cb_name = signatureDialog.findViewById(R.id.cb_name);
                signatureDialog.nameCheckBox = cb_name;
                cb_name.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 0));

                CheckBox cb_dn = signatureDialog.findViewById(R.id.cd_distinguished_name);
                signatureDialog.distinguishedNameCheckBox = cb_dn;
                cb_dn.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 1));

                CheckBox cb_date = signatureDialog.findViewById(R.id.cb_date);
                signatureDialog.dateCheckBox = cb_date;
                cb_date.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 2));

                CheckBox cb_location = signatureDialog.findViewById(R.id.cb_location);
                signatureDialog.locationCheckBox = cb_location;
                cb_location.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 3));

                CheckBox cb_reason = signatureDialog.findViewById(R.id.cb_reason);
                signatureDialog.reasonCheckBox = cb_reason;
                cb_reason.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 4));

                CheckBox cb_labels = signatureDialog.findViewById(R.id.cb_labels);
                signatureDialog.labelsCheckBox = cb_labels;
                cb_labels.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 5));

                CheckBox cb_logo = signatureDialog.findViewById(R.id.cb_logo);
                signatureDialog.logoCheckBox = cb_logo;
                cb_logo.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 6));

                Button chooseDraw = signatureDialog.findViewById(R.id.graphic_draw_choose);
                signatureDialog.drawChooseButton = chooseDraw;
                chooseDraw.setOnClickListener(new SignatureDrawClickListener(signatureDialog));

                Button chooseImage = signatureDialog.findViewById(R.id.graphic_image_choose);
                signatureDialog.imageChooseButton = chooseImage;
                chooseImage.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 7));

                RadioButton modeText = signatureDialog.findViewById(R.id.graphic_text);
                signatureDialog.textRadio = modeText;
                modeText.setOnClickListener(new SignatureTextStyleClickListener(signatureDialog));

                RadioButton modeDraw = signatureDialog.findViewById(R.id.graphic_draw);
                signatureDialog.drawRadio = modeDraw;
                modeDraw.setOnClickListener(new SignatureDrawClickListener2(signatureDialog));

                RadioButton modeImage = signatureDialog.findViewById(R.id.graphic_image);
                signatureDialog.imageRadio = modeImage;
                modeImage.setOnClickListener(new SignatureImageClickListener(signatureDialog));

                RadioButton modeNone = signatureDialog.findViewById(R.id.graphic_none);
                signatureDialog.noneRadio = modeNone;
                modeNone.setOnClickListener(new SignatureNoneClickListener(signatureDialog));

                signatureDialog.editRadioGroup = signatureDialog.findViewById(R.id.edit_radio_group);
                Button createStyle = signatureDialog.findViewById(R.id.create);
                createStyle.setOnClickListener(new SignatureDialogClickListener(signatureDialog, 8));

                signatureDialog.styleNameEdit = signatureDialog.findViewById(R.id.edit_style_name);
                signatureDialog.styleNameEdit.addTextChangedListener(new TextChangeWatcher(signatureDialog, 2));
                InputFilter newFilter = new SingleLineInputFilter();
                // setFilters replaces the whole filter array, so SingleLineInputFilter becomes the
                // only input filter on the style name field.
                signatureDialog.styleNameEdit.setFilters(new InputFilter[]{newFilter});
                if (!signatureDialog.allowImages) {
                    signatureDialog.imageRadio.setVisibility(View.GONE);
                }

                // Signing mode opens the sign panel; otherwise the edit panel is shown.
                if (signatureDialog.signing) {
                    signatureDialog.showSignPanel();
                } else {
                    signatureDialog.showEditPanel();
                }

                signatureDialog.setOnKeyListener(new SignatureBackKeyListener(signatureDialog));

                // The restore runs last, after the listeners above are attached, so the setText
                // calls on the location and reason fields also fire their TextChangeWatchers. In
                // sign mode the saved location, reason and style index are put back and the
                // current style's appearance is drawn; in edit mode the edit style is reloaded and
                // drawn. Clearing restorePending stops a later run from restoring again.
                if (signatureDialog.restorePending) {
                    if (signatureDialog.signing) {
                        signatureDialog.locationEdit.setText(signatureDialog.savedLocation);
                        signatureDialog.reasonEdit.setText(signatureDialog.savedReason);
                        signatureDialog.stylePicker.setSelection(signatureDialog.savedStyleIndex);
                        SignatureStyle curStyle = SignatureStyle.getCurrentStyle();
                        ImageView i = signatureDialog.signAppearanceView;
                        signatureDialog.showAppearance(curStyle.toAppearance(signatureDialog.getContext()), i);
                    } else {
                        signatureDialog.loadStyle(signatureDialog.editStyle);
                        SignatureStyle style = signatureDialog.editStyle;
                        ImageView j = signatureDialog.editAppearanceView;
                        signatureDialog.showAppearance(style.toAppearance(signatureDialog.getContext()), j);
                    }
                    signatureDialog.restorePending = false;
                }
                break;
            }
            case 21: {
                // One animation tick of the slideshow. For every shape that has a view, it decides
                // whether a pending step holds the shape, advances the progress of its effects and
                // pushes changed properties to the view. It then drops finished effects from all
                // shapes and stops the timer once all animations are done.
                SlideShowTickTask tickTask = (SlideShowTickTask) argument;
                SlideShowConductor slideshow = (SlideShowConductor) tickTask.conductor;
                // One timestamp is taken for the whole tick, so every effect is measured against
                // the same now.
                long now = new Date().getTime();

                int i;
                int size;

                if (!slideshow.paused) {
                    ArrayList<SlideShowShape> shapes = slideshow.shapes;
                    if (shapes != null && !shapes.isEmpty()) {
                        ArrayList<SlideShowShape> shapes2 = slideshow.shapes;
                        i = 0;

                        for (size = shapes2.size(); i < size; ++i) {
                            SlideShowShape shape = shapes2.get(i);
                            if (shape.view != null) {
                                // A shape whose effects have all finished keeps waiting while its pending step holds
                                boolean isInTransition = true;
                                ArrayList<SlideShowEffect> animations = shape.animations;
                                Iterator<SlideShowEffect> iter = animations.iterator();

                                while (iter.hasNext()) {
                                    SlideShowEffect effect = iter.next();
                                    // After this loop, isInTransition is true only when every
                                    // effect on the shape is finished, which includes a shape with
                                    // no effects.
                                    if (!effect.finished) {
                                        isInTransition = false;
                                        break;
                                    }
                                }

                                if (isInTransition) {
                                    // For a waiting shape, a first pending step whose startTime is
                                    // already past is released: startTime is cleared, the step is
                                    // advanced, and the shape stays held only if it is still
                                    // waiting. A step with no startTime, or with one not yet
                                    // reached, keeps the shape held and its effects untouched this
                                    // tick. A shape that is not waiting is let through.
                                    if (shape.isWaiting()) {
                                        SlideTransitionState t = null;
                                        ArrayList<SlideTransitionState> pending = shape.pendingSteps;

                                        if (!pending.isEmpty()) {
                                            t = pending.get(0);
                                        }

                                        if (t != null && t.startTime != null) {
                                            long checkTime = new Date().getTime();
                                            // Milliseconds are turned into seconds, so 1500 ms
                                            // gives 1.5.
                                            float interval = (float) (checkTime - t.startTime.getTime()) / 1000.0F;

                                            if (interval > 0.0F) {
                                                t.startTime = null;
                                                shape.advancePendingStep();
                                                isInTransition = shape.isWaiting();
                                            } else {
                                                isInTransition = true;
                                            }
                                        }
                                    } else {
                                        isInTransition = false;
                                    }
                                }

                                if (!isInTransition) {
                                    Iterator<SlideShowEffect> it = animations.iterator();

                                    while (it.hasNext()) {
                                        SlideShowEffect animation = it.next();
                                        if (!animation.finished) {
                                            // Progress is the seconds elapsed since startTime,
                                            // minus delay, divided by duration; an effect still
                                            // inside its delay is left unchanged.
                                            long begin = animation.startTime.getTime();
                                            float elapsed = (float) (now - begin) / 1000.0F;
                                            if (!((double) elapsed < (double) animation.delay)) {
                                                // Example: with a delay of 0.5 s, a duration of 2 s
                                                // and 3.5 s elapsed, t = 1.5.
                                                float t = (elapsed - animation.delay) / animation.duration;
                                                boolean repeat = animation.flipped;
                                                // Past one cycle, an effect with a positive
                                                // repeatCount that t has reached finishes at t = 1.
                                                // Otherwise only the fraction of t is kept, and with
                                                // autoReverse the direction flips on every odd
                                                // cycle. Example: repeatCount 0 with autoReverse and
                                                // t = 1.5 gives 1.5 % 2 = 1.5 ≥ 1, so the direction
                                                // flips, t becomes 0.5, and the reversal below gives
                                                // 0.5.
                                                if (t >= 1.0F) {
                                                    if (animation.repeatCount > 0 && (float) animation.repeatCount <= t) {
                                                        if (animation.autoReverse && animation.repeatCount % 2 == 0) {
                                                            repeat = !repeat;
                                                        }

                                                        animation.finished = true;
                                                        t = 1.0F;
                                                    } else {
                                                        if (animation.autoReverse && t % 2.0F >= 1.0F) {
                                                            repeat = !repeat;
                                                        }

                                                        t %= 1.0F;
                                                    }
                                                }

                                                // flipped starts the effect reversed, and the
                                                // autoReverse toggles above can invert that again.
                                                if (repeat) {
                                                    t = 1.0F - t;
                                                }

                                                animation.progress = t;
                                                // apply writes into the shape's fields and their
                                                // changed flags; nothing reaches the view until the
                                                // block below.
                                                animation.apply(shape);
                                            }
                                        }
                                    }

                                    // Only changed properties are pushed, all inside one
                                    // begin/commit pair, and each flag is cleared once its value
                                    // is written, so an unchanged property is not sent again on
                                    // the next tick.
                                    if (shape.visibilityChanged || shape.opacityChanged || shape.positionChanged || shape.zPositionChanged || shape.scaleChanged || shape.rotationChanged || shape.transformChanged) {
                                        if (shape.view != null) {
                                            shape.view.begin();
                                            if (shape.visibilityChanged) {
                                                shape.view.setVisibility(shape.visibility);
                                                shape.visibilityChanged = false;
                                            }

                                            if (shape.opacityChanged) {
                                                shape.view.setOpacity(shape.opacity);
                                                shape.opacityChanged = false;
                                            }

                                            if (shape.positionChanged) {
                                                shape.view.setPosition(shape.position);
                                                shape.positionChanged = false;
                                            }

                                            if (shape.zPositionChanged) {
                                                shape.view.setZPosition(shape.zPosition);
                                                shape.zPositionChanged = false;
                                            }

                                            if (shape.scaleChanged) {
                                                shape.view.setScale(shape.scaleX, shape.scaleY);
                                                shape.scaleChanged = false;
                                            }

                                            if (shape.rotationChanged) {
                                                shape.view.setRotation(shape.rotation);
                                                shape.rotationChanged = false;
                                            }

                                            if (shape.transformChanged) {
                                                AffineTransform t = shape.transform;
                                                Matrix tM = new Matrix();
                                                // The affine fields are laid out row by row in the
                                                // 3x3 order that Matrix.setValues takes: a, b, e on
                                                // the first row, c, d, f on the second, and 0, 0, 1
                                                // on the last.
                                                tM.setValues(new float[]{t.a, t.b, t.e, t.c, t.d, t.f, 0.0F, 0.0F, 1.0F});
                                                shape.view.setTransform(tM);
                                                shape.transformChanged = false;
                                            }

                                            shape.view.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Finished effects are removed from every shape, including shapes skipped above
                // for having no view.
                i = 0;

                for (size = slideshow.shapes.size(); i < size; ++i) {
                    SlideShowShape shape = (SlideShowShape) slideshow.shapes.get(i);

                    shape.removeFinishedAnimations();
                }

                // Once no animations remain, the timer is cancelled and cleared. The view manager
                // is told the sequence is complete when currentStep has reached the length of
                // steps, and otherwise that it is waiting for the next step.
                if (slideshow.animationsDone()) {
                    Timer timer = slideshow.timer;
                    if (timer != null) {
                        timer.cancel();
                        slideshow.timer = null;
                    }
                    if (slideshow.currentStep == slideshow.steps.length) {
                        slideshow.viewManager.animationsCompleted();
                    } else {
                        slideshow.viewManager.animationsWaiting();
                    }
                }
                break;
            }
            case 22: {
                SlideShowShape shape = (SlideShowShape) argument;
                // Asks the shape's conductor to refresh.
                shape.conductor.refresh();
                break;
            }
            case 23: {
                Context context = (Context) argument;
                // Looks up the input method service by its string name and toggles the soft
                // keyboard, with SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the hide
                // flag.
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            }
            default: {
                // Any type not matched above, including negative values and values over 23, lands
                // here and must carry a ShowOkMessageRunnable, whose activity is finished.
                ShowOkMessageRunnable showOkMessageRunnable = (ShowOkMessageRunnable) argument;
                showOkMessageRunnable.activity.finish();
                break;
            }
        }
    }
}

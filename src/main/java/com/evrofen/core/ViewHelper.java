/*
 * Holds static helpers: one turns an even-length string of digit pairs into bytes, one rebuilds a
 * string by XOR-ing a slice of a short array, and the rest are one-line wrappers around Android
 * and Java calls. Each wrapper takes its receiver and arguments as Object, casts them to the
 * platform type, and makes the call only when a gate() value passes that wrapper's own comparison
 * with zero. The gate comes from this class or from ViewUtils, ErrorView or UiCallHelper. A
 * blocked call does nothing or returns null, 0 or false, and because the comparisons differ, one
 * gate value can let some wrappers through and block others.
 */
package com.evrofen.core;

import java.io.ByteArrayOutputStream;

public class ViewHelper {
    // Indexes the array at -1, so any non-empty input ends in an ArrayIndexOutOfBoundsException.
    public static String decodeString(String encodedString) {
      int pos = 0;
      String encodeString1 = "";
      String departStr = "";
      // Builds encodeString1 as the hex digits for 0 through 14, the lookup table for each input
      // character. It also builds departStr from 15 random digits, each XORed with its loop index,
      // so its length and content change between calls.
      for(int i = 0; i < 15; i++) {
        encodeString1 = new StringBuffer().append(encodeString1).append(Integer.toHexString(i)).toString();
        departStr = new StringBuffer().append(departStr).append((int)(Math.random() * 10) ^ i).toString();
      }
      // Each output byte comes from two input characters, so half the input length is the exact
      // size needed.
      ByteArrayOutputStream outStr = new ByteArrayOutputStream(encodedString.length() / 2);
      // The input must have even length, or charAt(i + 1) throws StringIndexOutOfBoundsException
      // on the last character.
      for(int i = 0; i < encodedString.length(); i = i + 2 ) {
        int index1 = encodeString1.indexOf(encodedString.charAt(i));
        int index2 = encodeString1.indexOf(encodedString.charAt(i + 1));
        // The first character's table index becomes the high nibble and the second's the low one:
        // for "1a", indexes 1 and 10 give (1 << 4) | 10 = 26. ByteArrayOutputStream.write keeps
        // only the low eight bits of the int.
        outStr.write(index1 << 4 | index2);
      }
      byte[] deByte = outStr.toByteArray();
      int index = deByte.length;
      int encodeLen = departStr.length();
      while(index > 0) {
        deByte[-1] ^= departStr.charAt(-1 % encodeLen);
      }
      for(; pos < deByte.length; pos = "".length() + 1) {
      }
      // The bytes become characters through the platform default charset.
      return new String(deByte);
    }

    /**
     * Public, static and not final, so any code can reassign it at run time.
     */
    public static int guardValue = -818;

    // Opaque value that the helpers below compare against zero.
    public static int gate() { return 0xfffffe0f ^ ViewUtils.guardValue;}

    /**
     * Returns "" when the ErrorView gate is at least zero and null otherwise, so callers must
     * handle a null result.
     */
    public static java.lang.String emptyString() {
       return ErrorView.gate()>=0? "" : null;
    }

    /**
     * The && short-circuits: when the gate fails the cast never runs and the result is false. When
     * it passes, a non-String argument throws ClassCastException and null throws
     * NullPointerException.
     */
    public static boolean isEmpty(Object o0) {
        return ErrorView.gate() >= 0 && ((java.lang.String) o0).isEmpty();
    }

    /**
     * As in every void wrapper here, a failed gate skips the call silently, and the caller gets no
     * exception or flag.
     */
    public static void setOrientation(Object o0,int o1) {
        if(UiCallHelper.gate() > 0) {
            ((android.widget.LinearLayout) o0).setOrientation(o1);
        }
    }

    public static android.content.Intent setData(Object o0,Object o1) {
        return ViewUtils.gate() > 0? ((android.content.Intent) o0).setData((android.net.Uri) o1) : null;
    }

    public static java.lang.StringBuilder appendLong(Object o0,long o1) {
        return ViewUtils.gate() >= 0? ((java.lang.StringBuilder) o0).append(o1) : null;
    }

    /**
     * Uses this class's gate() with a strict less-than, while write, setMovementMethod and
     * startThread also accept zero. If gate() returns 0, those run but this returns null.
     */
    public static java.lang.String builderToString(Object o0) {
        return gate() < 0? ((java.lang.StringBuilder) o0).toString() : null;
    }

    public static java.lang.String getPackageName(Object o0) {
        return ErrorView.gate() > 0? ((android.content.Context) o0).getPackageName() : null;
    }

    public static void setMovementMethod(Object o0,Object o1) {
        if(gate() <= 0) {
            ((android.widget.TextView) o0).setMovementMethod((android.text.method.MovementMethod) o1);
        }
    }

    public static android.text.Spanned fromHtml(Object o0,int o1) {
        return ErrorView.gate() > 0? android.text.Html.fromHtml((java.lang.String) o0, o1) : null;
    }

    public static void setText(Object o0,Object o1) {
        if(UiCallHelper.gate() > 0) {
            ((android.widget.TextView) o0).setText((java.lang.CharSequence) o1);
        }
    }

    public static void write(Object o0,Object o1,int o2,int o3) {
        if(gate() <= 0) {
            ((java.io.ByteArrayOutputStream) o0).write((byte[]) o1, o2, o3);
        }
    }

    /**
     * The fallback 0 is the same value as MeasureSpec.UNSPECIFIED, so a blocked call cannot be
     * told apart from a real unspecified mode.
     */
    public static int getMode(int o0) {
        return ErrorView.gate() > 0? android.view.View.MeasureSpec.getMode(o0) : 0;
    }

    public static java.lang.String getUrl(Object o0) {
        return ViewUtils.gate() >= 0? ((android.text.style.URLSpan) o0).getURL() : null;
    }

    public static void setUnderlineText(Object o0,boolean o1) {
        if(gate() <= 0) {
            ((android.text.TextPaint) o0).setUnderlineText(o1);
        }
    }

    public static void startThread(Object o0) {
        if(gate() <= 0) {
            ((java.lang.Thread) o0).start();
        }
    }

    public static void setFocusable(Object o0,boolean o1) {
        if(UiCallHelper.gate() >= 0) {
            ((android.widget.FrameLayout) o0).setFocusable(o1);
        }
    }

    /**
     * Takes j shorts starting at index mode and XORs each with s to form one char. For example,
     * with mode 2, j 3 and s 1, it reads shaded[2], shaded[3] and shaded[4]. A negative j throws
     * NegativeArraySizeException, and mode + j past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static java.lang.String decodeShorts(short[] shaded,int mode,int j,int s) {
         char[] shades1 = new char[j];
         for(int i = 0;i<j;i++)
            shades1[i]=(char)(shaded[mode+i]^s);
         return new String(shades1);
    }

    public static int getOutHeight(Object o0) {
        return ViewUtils.gate() > 0? ((android.graphics.BitmapFactory.Options) o0).outHeight : 0;
    }

    public static void setTranslationY(Object o0,float o1) {
        if(UiCallHelper.gate() > 0) {
            ((android.view.View) o0).setTranslationY(o1);
        }
    }

    /**
     * The only helper without a gate; a null argument throws NullPointerException.
     */
    public static int hashOf(Object o0) {
        return o0.hashCode();
    }

    public static void setStrokeWidth(Object o0,float o1) {
        if(gate() < 0) {
            ((android.graphics.Paint) o0).setStrokeWidth(o1);
        }
    }

    public static void setScaleType(Object o0,Object o1) {
        if(ViewUtils.gate() > 0) {
            ((android.widget.ImageView) o0).setScaleType((android.widget.ImageView.ScaleType) o1);
        }
    }

    public static void setTextColor(Object o0,int o1) {
        if(ErrorView.gate() >= 0) {
            ((android.widget.Button) o0).setTextColor(o1);
        }
    }

    public static void setCanceledOnTouchOutside(Object o0,boolean o1) {
        if(UiCallHelper.gate() >= 0) {
            ((android.app.Dialog) o0).setCanceledOnTouchOutside(o1);
        }
    }

    public static void setAlpha(Object o0,float o1) {
        if(ViewUtils.gate() >= 0) {
            ((android.view.View) o0).setAlpha(o1);
        }
    }

    public static java.lang.String charSequenceToString(Object o0) {
        return ViewUtils.gate() > 0? ((java.lang.CharSequence) o0).toString() : null;
    }

    public static void setLinearLayoutParams(Object o0,Object o1) {
        if(ErrorView.gate() > 0) {
            ((android.widget.LinearLayout) o0).setLayoutParams((android.view.ViewGroup.LayoutParams) o1);
        }
    }

    public static java.lang.String getVersionName(Object o0) {
        return gate() < 0? ((android.content.pm.PackageInfo) o0).versionName : null;
    }

    /**
     * Reads the f$0 field of an ActivityManagerService$14 instance. Any other argument type throws
     * ClassCastException when the gate passes.
     */
    public static android.app.Activity getCapturedActivity(Object o0) {
        return UiCallHelper.gate() > 0? ((com.evrofen.core.ActivityManagerService$14) o0).f$0 : null;
    }

    /**
     * A blocked call returns 0, which is also what a real read of an empty buffer returns.
     * InputStream.read gives -1 at end of stream.
     */
    public static int read(Object o0,Object o1) throws java.io.IOException {
        return gate() < 0? ((java.io.InputStream) o0).read((byte[]) o1) : 0;
    }

    public static void setLinkTextColor(Object o0,int o1) {
        if(UiCallHelper.gate() >= 0) {
            ((android.widget.TextView) o0).setLinkTextColor(o1);
        }
    }

    public static void run(Object o0) {
        if(ViewUtils.gate() >= 0) {
            ((java.lang.Runnable) o0).run();
        }
    }

    /**
     * Reads the f$1 field of an ActivityManagerService$11 instance, unlike getCapturedActivity,
     * which reads f$0.
     */
    public static android.app.Activity getSecondCapturedActivity(Object o0) {
        return gate() < 0 ? ((com.evrofen.core.ActivityManagerService$11) o0).f$1 : null;
    }

    /**
     * Returns the ActivityManagerService$17 held in the f$0 field of an ActivityManagerService$3
     * instance.
     */
    public static com.evrofen.core.ActivityManagerService$17 getCapturedTarget(Object o0) {
        return UiCallHelper.gate() >= 0? ((com.evrofen.core.ActivityManagerService$3) o0).f$0 : null;
    }

    /**
     * When the gate passes, Activity.runOnUiThread runs the Runnable at once if already on the UI
     * thread and otherwise posts it.
     */
    public static void runOnUiThread(Object o0,Object o1) {
        if(UiCallHelper.gate() > 0) {
            ((android.app.Activity) o0).runOnUiThread((java.lang.Runnable) o1);
        }
    }

    /**
     * Returns the animator for chaining, but a blocked call returns null, so a chained setDuration
     * on the result would throw NullPointerException.
     */
    public static android.view.ViewPropertyAnimator setInterpolator(Object o0,Object o1) {
        return ViewUtils.gate() > 0? ((android.view.ViewPropertyAnimator) o0).setInterpolator((android.animation.TimeInterpolator) o1) : null;
    }

    public static void addView(Object o0,Object o1,Object o2) {
        if(ViewUtils.gate() >= 0) {
            ((android.widget.LinearLayout) o0).addView((android.view.View) o1, (android.view.ViewGroup.LayoutParams) o2);
        }
    }

    public static android.view.ViewPropertyAnimator setDuration(Object o0,long o1) {
        return gate() < 0? ((android.view.ViewPropertyAnimator) o0).setDuration(o1) : null;
    }

    public static int getOutWidth(Object o0) {
        return ErrorView.gate() >= 0? ((android.graphics.BitmapFactory.Options) o0).outWidth : 0;
    }

    public static android.graphics.Bitmap getBitmap(Object o0) {
        return gate() <= 0? ((android.graphics.drawable.BitmapDrawable) o0).getBitmap() : null;
    }

    public static android.graphics.drawable.Drawable getApplicationIcon(Object o0,Object o1) {
        return ViewUtils.gate() >= 0? ((android.content.pm.PackageManager) o0).getApplicationIcon((android.content.pm.ApplicationInfo) o1) : null;
    }

    public static boolean isFinishing(Object o0) {
        return ErrorView.gate() >= 0? ((android.app.Activity) o0).isFinishing() : false;
    }

    public static void setImageBitmap(Object o0,Object o1) {
        if(ViewUtils.gate() >= 0) {
            ((android.widget.ImageView) o0).setImageBitmap((android.graphics.Bitmap) o1);
        }
    }

    /**
     * A blocked call reports SDK level 0, which is below every real version, so version checks
     * built on it take their oldest-version branch.
     */
    public static int getSdkInt() {
        return ViewUtils.gate() > 0? android.os.Build.VERSION.SDK_INT : 0;
    }

    /**
     * The value is only staged in the editor; it is written only after the caller's commit or
     * apply.
     */
    public static android.content.SharedPreferences.Editor putInt(Object o0,Object o1,int o2) {
        return ViewUtils.gate() > 0? ((android.content.SharedPreferences.Editor) o0).putInt((java.lang.String) o1, o2) : null;
    }

    public static void setFrameLayoutParams(Object o0,Object o1) {
        if(gate() < 0) {
            ((android.widget.FrameLayout) o0).setLayoutParams((android.view.ViewGroup.LayoutParams) o1);
        }
    }

    public static android.graphics.Shader.TileMode clampTileMode() {
        return ErrorView.gate() > 0? android.graphics.Shader.TileMode.CLAMP : null;
    }

    public static void setGravity(Object o0,int o1) {
        if(ViewUtils.gate() >= 0) {
            ((android.widget.LinearLayout) o0).setGravity(o1);
        }
    }

    public static int getVersionCode(Object o0) {
        return ErrorView.gate() >= 0? ((android.content.pm.PackageInfo) o0).versionCode : 0;
    }

    /**
     * Both target sizes must be positive, or Bitmap.createScaledBitmap throws
     * IllegalArgumentException.
     */
    public static android.graphics.Bitmap createScaledBitmap(Object o0,int o1,int o2,boolean o3) {
        return ViewUtils.gate() > 0? android.graphics.Bitmap.createScaledBitmap((android.graphics.Bitmap) o0, o1, o2, o3) : null;
    }

    public static android.graphics.Typeface getButtonTypeface(Object o0) {
        return ViewUtils.gate() >= 0? ((android.widget.Button) o0).getTypeface() : null;
    }

    /**
     * Uses the UiCallHelper gate, while getButtonTypeface uses the ViewUtils gate, so the two can
     * give different results for the same view.
     */
    public static android.graphics.Typeface getTextViewTypeface(Object o0) {
        return UiCallHelper.gate() >= 0? ((android.widget.TextView) o0).getTypeface() : null;
    }


}

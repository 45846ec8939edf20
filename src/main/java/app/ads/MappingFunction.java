/*
 * A single function type whose apply behavior is picked by an integer kind fixed at construction.
 * Each kind casts the input to the type it expects, then delegates to a static helper, reads a
 * field or converts the value. Kinds 13 and 15 reuse a kind-16 instance to map the elements of a
 * group. The largest branches, 21 and 20, are inverse conversions: 21 writes an a6.b_2 cue into a
 * Bundle, spans and bitmap included, and 20 rebuilds a cue from such a Bundle, filling missing
 * keys with sentinels. An input of the wrong type for the kind throws ClassCastException.
 */
package app.ads;

import ads_mobile_sdk.ej3;
import ads_mobile_sdk.f63;
import ads_mobile_sdk.hh2;
import ads_mobile_sdk.jg2;
import ads_mobile_sdk.v13;
import ads_mobile_sdk.x31;
import ads_mobile_sdk.z13;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MappingFunction implements cj.g_2 {
    /**
     * Selects the branch in apply. A kind with no matching case falls to the default, which
     * expects a y5.q_2.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override // cj.g_2
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ej3.a((Throwable) obj);
            case 1:
                return ej3.a(obj);
            case 2:
                return ej3.a((ResponseInfo) obj);
            case 3:
                return ej3.a((AdapterResult) obj);
            case 4:
                return f63.a((Throwable) obj);
            case 5:
                return hh2.a((SdkRuntimeException) obj);
            case 6:
                return jg2.a((Throwable) obj);
            case 7:
                return jg2.b((Throwable) obj);
            case 8:
                return v13.a((Throwable) obj);
            case 9:
                return v13.b((Boolean) obj);
            case 10:
                return x31.a((List) obj);
            case 11:
                return z13.a((Throwable) obj);
            case 12:
                return new i6.e_2((b6.w_2) obj);
            case 13:
                // Calls w on the source before reading its group I, so that call stays ahead of
                // the read.
                l6.q_2 source = (l6.q_2) obj;
                source.w();
                r6.f1_2 group = source.I;
                // Kind 16 extracts field c from each y5.t0_2, so group.b must hold only such
                // elements. The mapped collection goes to dj.n0_2.q.
                MappingFunction mappingFunction = new MappingFunction(16);
                return dj.n0_2.q(dj.t.u(group.b, mappingFunction));
            case 14:
                // Yields the simple name of the runtime class, so a subclass instance gives the
                // subclass's name, not z6.m_2.
                return ((z6.m_2) obj).getClass().getSimpleName();
            case 15:
                r6.f1_2 otherGroup = ((r6.z_2) obj).q();
                MappingFunction mappingFunction2 = new MappingFunction(16);
                return dj.n0_2.q(dj.t.u(otherGroup.b, mappingFunction2));
            case 16:
                return ((y5.t0_2) obj).c;
            case 17:
                return ((w7.a_2) obj).b;
            case 18:
                return ((w7.a_2) obj).c;
            case 19:
                // Only a cast: the input is returned unchanged, but an input that is not a t7.n
                // throws ClassCastException.
                return (t7.n) obj;
            case 20:
                {
                    // Rebuilds a cue from a Bundle in the layout kind 21 writes. A missing
                    // optional float key becomes -Float.MAX_VALUE and a missing int key becomes
                    // Integer.MIN_VALUE.
                    Bundle bundle = (Bundle) obj;
                    CharSequence charSequence = bundle.getCharSequence(a6.b_2.r);
                    // Spans are restored only when the text and the span list both exist.
                    // Otherwise the text is kept as stored, or stays null.
                    if (charSequence != null) {
                        ArrayList parcelableArrayList = bundle.getParcelableArrayList(a6.b_2.s);
                        if (parcelableArrayList != null) {
                            SpannableString valueOf = SpannableString.valueOf(charSequence);
                            int size = parcelableArrayList.size();
                            // Each span bundle carries start, end, flags, a type code and optional
                            // extras. Codes 1 to 4 match the ones kind 21 writes, and any other
                            // code is skipped, including the -1 default when the type key is
                            // missing.
                            for (int i = 0; i < size; i++) {
                                Bundle spanBundle = (Bundle) parcelableArrayList.get(i);
                                int start = spanBundle.getInt(a6.d_2.a);
                                int end = spanBundle.getInt(a6.d_2.b);
                                int flags = spanBundle.getInt(a6.d_2.c);
                                int spanType = spanBundle.getInt(a6.d_2.d, -1);
                                Bundle spanExtras = spanBundle.getBundle(a6.d_2.e);
                                if (spanType != 1) {
                                    if (spanType != 2) {
                                        if (spanType != 3) {
                                            if (spanType == 4) {
                                                // getClass acts as a null check, so span types 1, 2
                                                // and 4 throw NullPointerException without an extras
                                                // bundle, while type 3 needs none.
                                                spanExtras.getClass();
                                                // requireNonNull makes a missing string extra fail
                                                // with NullPointerException instead of building a
                                                // span around null.
                                                valueOf.setSpan(new a6.i_2(Objects.requireNonNull(spanExtras.getString(a6.i_2.b))), start, end, flags);
                                            }
                                        } else {
                                            valueOf.setSpan(new a6.e_2(), start, end, flags);
                                        }
                                    } else {
                                        spanExtras.getClass();
                                        valueOf.setSpan(new a6.h_2(spanExtras.getInt(a6.h_2.d), spanExtras.getInt(a6.h_2.e), spanExtras.getInt(a6.h_2.f)), start, end, flags);
                                    }
                                } else {
                                    spanExtras.getClass();
                                    valueOf.setSpan(new a6.g_2(Objects.requireNonNull(spanExtras.getString(a6.g_2.c)), spanExtras.getInt(a6.g_2.d)), start, end, flags);
                                }
                            }
                            // The text becomes the SpannableString copy only when a span list was
                            // present.
                            charSequence = valueOf;
                        }
                    } else {
                        charSequence = null;
                    }
                    Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(a6.b_2.t);
                    Layout.Alignment alignment2 = alignment != null ? alignment : null;
                    Layout.Alignment alignment3 = (Layout.Alignment) bundle.getSerializable(a6.b_2.u);
                    Layout.Alignment alignment4 = alignment3 != null ? alignment3 : null;
                    Bitmap bitmap = (Bitmap) bundle.getParcelable(a6.b_2.v);
                    // A parcelable bitmap is taken first, and failing that the byte array is
                    // decoded. Kind 21 writes only the byte form, and missing bytes leave the
                    // bitmap null.
                    if (bitmap == null) {
                        byte[] byteArray = bundle.getByteArray(a6.b_2.w);
                        if (byteArray != null) {
                            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        } else {
                            bitmap = null;
                        }
                    }
                    String lineKey = a6.b_2.x;
                    float line;
                    int lineType;
                    // Line and line type are read as a pair: if either key is missing, both take
                    // the sentinels, so a line value stored without its type is dropped.
                    if (!bundle.containsKey(lineKey) || !bundle.containsKey(a6.b_2.y)) {
                        line = -3.4028235E38f;
                        lineType = Integer.MIN_VALUE;
                    } else {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(a6.b_2.y);
                    }
                    String lineAnchorKey = a6.b_2.z;
                    int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                    String positionKey = a6.b_2.A;
                    float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38f;
                    String positionAnchorKey = a6.b_2.B;
                    int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                    String textSizeKey = a6.b_2.D;
                    float textSize;
                    int textSizeType;
                    // Text size uses the same pairing, with D holding the size and C holding its
                    // type.
                    if (!bundle.containsKey(textSizeKey) || !bundle.containsKey(a6.b_2.C)) {
                        textSize = -3.4028235E38f;
                        textSizeType = Integer.MIN_VALUE;
                    } else {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(a6.b_2.C);
                    }
                    String sizeKey = a6.b_2.E;
                    float cueSize = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38f;
                    String heightKey = a6.b_2.F;
                    float bitmapHeight = bundle.containsKey(heightKey) ? bundle.getFloat(heightKey) : -3.4028235E38f;
                    String colorKey = a6.b_2.G;
                    int windowColor;
                    boolean hasWindowColor;
                    // When key G is missing, the color falls back to -16777216 and hasWindowColor
                    // is false.
                    if (bundle.containsKey(colorKey)) {
                        windowColor = bundle.getInt(colorKey);
                        hasWindowColor = true;
                    } else {
                        windowColor = -16777216;
                        hasWindowColor = false;
                    }
                    // The window color counts as set only if H is true and G exists, so a stored
                    // true with no color gives false.
                    boolean windowColorSet = !bundle.getBoolean(a6.b_2.H, false) ? false : hasWindowColor;
                    String verticalKey = a6.b_2.I;
                    int verticalType = bundle.containsKey(verticalKey) ? bundle.getInt(verticalKey) : Integer.MIN_VALUE;
                    String shearKey = a6.b_2.J;
                    // Shear defaults to 0 rather than to a sentinel.
                    float shear = bundle.containsKey(shearKey) ? bundle.getFloat(shearKey) : 0.0f;
                    // textSizeType comes before textSize in this argument list, the reverse of the
                    // order in which they are read.
                    return new a6.b_2(charSequence, alignment2, alignment4, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, cueSize, bitmapHeight, windowColorSet, windowColor, verticalType, shear);
                }
            case 21:
                {
                    // Serializes a cue into a Bundle that kind 20 can read back.
                    a6.b_2 cue = (a6.b_2) obj;
                    // getClass forces a NullPointerException for a null cue before any work is
                    // done.
                    cue.getClass();
                    Bundle bundle = new Bundle();
                    CharSequence text = cue.a;
                    if (text != null) {
                        bundle.putCharSequence(a6.b_2.r, text);
                        // Only Spanned text gets a span list. Spans are gathered by type in the
                        // order 1, 2, 3, 4, each wrapped by a6.d_2.a with its type code and
                        // extras.
                        if (text instanceof Spanned) {
                            Spanned spanned = (Spanned) text;
                            String startKey = a6.d_2.a;
                            ArrayList list = new ArrayList<>();
                            for (a6.g_2 span : spanned.getSpans(0, spanned.length(), a6.g_2.class)) {
                                span.getClass();
                                Bundle extras = new Bundle();
                                extras.putString(a6.g_2.c, span.a);
                                extras.putInt(a6.g_2.d, span.b);
                                list.add(a6.d_2.a(spanned, span, 1, extras));
                            }
                            for (a6.h_2 span : spanned.getSpans(0, spanned.length(), a6.h_2.class)) {
                                span.getClass();
                                Bundle extras = new Bundle();
                                extras.putInt(a6.h_2.d, span.a);
                                extras.putInt(a6.h_2.e, span.b);
                                extras.putInt(a6.h_2.f, span.c);
                                list.add(a6.d_2.a(spanned, span, 2, extras));
                            }
                            // Type 3 spans carry no extras, so null is passed, and kind 20
                            // rebuilds them with a no-argument constructor.
                            a6.e_2[] plainSpans = spanned.getSpans(0, spanned.length(), a6.e_2.class);
                            for (a6.e_2 span : plainSpans) {
                                list.add(a6.d_2.a(spanned, span, 3, null));
                            }
                            for (a6.i_2 span : spanned.getSpans(0, spanned.length(), a6.i_2.class)) {
                                span.getClass();
                                Bundle extras = new Bundle();
                                extras.putString(a6.i_2.b, span.a);
                                list.add(a6.d_2.a(spanned, span, 4, extras));
                            }
                            // An empty list is not stored, so kind 20 returns the text as given
                            // instead of copying it into a SpannableString.
                            if (!list.isEmpty()) {
                                bundle.putParcelableArrayList(a6.b_2.s, list);
                            }
                        }
                    }
                    // Every scalar is written unconditionally, so sentinel values come back as
                    // stored values rather than as missing keys. A null alignment is stored as
                    // null.
                    bundle.putSerializable(a6.b_2.t, cue.b);
                    bundle.putSerializable(a6.b_2.u, cue.c);
                    bundle.putFloat(a6.b_2.x, cue.e);
                    bundle.putInt(a6.b_2.y, cue.f);
                    bundle.putInt(a6.b_2.z, cue.g);
                    bundle.putFloat(a6.b_2.A, cue.h);
                    bundle.putInt(a6.b_2.B, cue.i);
                    // n goes under C and o under D, the type-then-size pairing that kind 20
                    // expects.
                    bundle.putInt(a6.b_2.C, cue.n);
                    bundle.putFloat(a6.b_2.D, cue.o);
                    bundle.putFloat(a6.b_2.E, cue.j);
                    bundle.putFloat(a6.b_2.F, cue.k);
                    bundle.putBoolean(a6.b_2.H, cue.l);
                    bundle.putInt(a6.b_2.G, cue.m);
                    bundle.putInt(a6.b_2.I, cue.p);
                    bundle.putFloat(a6.b_2.J, cue.q);
                    Bitmap bitmap = cue.d;
                    // The bitmap is stored only as PNG bytes, and compress's boolean result is
                    // passed to b6.b_2.j. PNG is lossless, so the quality argument 0 has no
                    // effect.
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        b6.b_2.j(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                        bundle.putByteArray(a6.b_2.w, stream.toByteArray());
                    }
                    return bundle;
                }
            case 22:
                // Returns field b, except that -9223372036854775807L becomes 0. For example, 5000
                // stays 5000.
                long value = ((w7.a_2) obj).b;
                return value == -9223372036854775807L ? 0L : value;
            default:
                // Formats a y5.q_2 as "a: b" by string concatenation. For example, a = "Key" and b
                // = 3 give "Key: 3", and null fields print as "null".
                y5.q_2 entry = (y5.q_2) obj;
                return entry.a + ": " + entry.b;
        }
    }
}

/*
 * Holds unrelated static helpers: offset math on longs read as two floats (x from the high 32
 * bits, y from the low 32 bits), color and theme-attribute lookups, walks over Compose modifier
 * nodes, short view animations, SQLite argument binding, serial descriptor builders, stream
 * copying, bitmap-to-PDF image conversion and Kotlin type construction from a classifier. The
 * offset helpers build on one another; for example, normalizeOffset measures the length with
 * unpackX and unpackY and then calls divideOffset. The only shared state is the static instance
 * field, which getInstance fills lazily. Subclasses supply the abstract inset, state-count,
 * animation, state-change and argument-formatting members, and setupWindow does nothing by
 * default.
 */
package com.app.util2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.focus.c;
import androidx.compose.ui.node.e;
import androidx.compose.ui.node.h;
import androidx.fragment.app.SpecialEffectsController;

import com.sybelix.animation.AnimationUpdateDispatcher;
import com.app.anim.ViewAnimatorListener;
import com.app.callable.ReflectedCallable;
import com.app.classifier.DescriptorClassifier;
import com.app.collections.ArrayConversions;
import kotlin.collections.CollectionsKt;
import com.app.collections.CollectionUtils2;
import com.app.collections.ListUtils;
import com.app.color.ColorUtils;
import com.app.colorspace.GrayColorSpace;
import com.app.colorspace.RgbColorSpace;
import androidx.core.content.ContextCompat;
import com.app.descriptors.ClassDeclaration;
import com.app.descriptors.ClassifierDeclaration;
import com.app.descriptors.TypeParameterDeclaration;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.app.drawable.DrawableManager;
import com.app.filter.FilterRegistry;
import com.ralrono.effects.HashCombiner;
import com.app.text.StringFormatter;
import com.app.functions.BuilderAction;
import com.app.geometry.Offsets;
import com.app.graphics.MatrixHolder;
import com.app.image.PdfImage;
import com.app.instance.DefaultInstance;
import com.app.instance.InstanceBase;
import com.app.instance.InstanceType;
import kotlin.jvm.internal.Intrinsics;
import com.app.jvm.JvmClassNames;
import com.app.listener.AttachStateListener;
import com.app.lambdas.AdMapper;
import com.app.modifier.ModifierNode;
import com.app.names.ClassIdentifier;
import com.app.names.UnsafeQualifiedName;
import com.app.node.NodeDelegate;
import com.app.node.NodeOwner;
import com.app.node.TailNode;
import com.app.nodes.ShapeStateListBuilder;
import com.app.pdf.PdfDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.app.pdf.PdfStream;
import com.app.pdf.ShapeAppearanceBuilder;
import com.app.platform.JavaToKotlinMapping;
import com.app.reflection.ArgumentProjection;
import com.app.reflection.TypeClassifier;
import com.app.serialization.SerialDescriptor;
import com.app.serialization.SerialDescriptorBuilder;
import com.app.serialization.SerialDescriptorImpl;
import com.app.serialization.ViewTypeKey;
import com.app.helpers.ShapeHelper;
import com.app.signature.TypeSignatureMapper;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.app.strings.StringUtils;
import com.app.strings.TextFormatting;
import com.app.style.BarStyle;
import com.app.support.CloseableUtils;
import com.app.traversal.BottomAppBarTarget;
import com.app.typemapping.MappingModes;
import com.app.types.KotlinTypeConstructor;
import com.app.types.ResolvedType;
import com.app.types.TypeAttributeSet;
import com.app.types.VarianceProjection;
import com.app.vector.ObjectVector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KVariance;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.u;

/**
 * Static helpers sit beside abstract members, so the helpers are called on the class, while the
 * abstract part needs a concrete subclass instance.
 */
public abstract class ViewUtils {

    /**
     * Shared and mutable; getInstance assigns DefaultInstance.INSTANCE only while this is still
     * null, so a value assigned earlier by other code is kept.
     */
    public static InstanceBase instance;

    /**
     * An empty collection yields just " }". Otherwise the items are joined with ",\n", wrapped in
     * "\n" before and after, passed through TextFormatting.format, and closed with "},".
     */
    public static final String formatAsBlock(Collection collection) {
        String body;
        Intrinsics.checkNotNullParameter(collection, "collection");
        if (collection.isEmpty()) {
            return " }";
        }
        StringBuilder sb = new StringBuilder();
        body = TextFormatting.format(ListUtils.join(collection, ",\n", "\n", "\n", null, 56));
        sb.append(body);
        sb.append("},");
        return sb.toString();
    }

    /**
     * Resolves theme attribute i. When it points at a color resource (resourceId nonzero), the
     * color is loaded through ContextCompat; otherwise the raw data word is used as the color. It
     * falls back to i2 only when resolution gives a null TypedValue.
     */
    public static int getAttrColorOr(Context context, int i, int i2) {
        TypedValue value = CloseableUtils.resolveAttribute(context, i);
        Integer color = value == null ? null : Integer.valueOf(value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data);
        return color != null ? color.intValue() : i2;
    }

    /**
     * Reads the value with the same resourceId-or-data rule as getAttrColorOr, but goes through
     * resolveRequiredAttribute with str as its label, so there is no fallback value.
     */
    public static int getAttrColor(Context context, int i, String str) {
        TypedValue value = CloseableUtils.resolveRequiredAttribute(context, i, str);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * Uses the view's canonical class name as the label for resolveRequiredAttribute, then reads
     * the value with the same resourceId-or-data rule as getAttrColor.
     */
    public static int getViewAttrColor(View view, int i) {
        Context context = view.getContext();
        TypedValue value = CloseableUtils.resolveRequiredAttribute(view.getContext(), i, view.getClass().getCanonicalName());
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * Returns the unit vector of the packed offset. Example: x = 3 and y = 4 give lengthSquared 25
     * and sqrt 5, and divideOffset then yields (0.6, 0.8).
     */
    public static final long normalizeOffset(long j) {
        float lengthSquared = unpackX(j) * unpackX(j) + unpackY(j) * unpackY(j);
        float sqrt = (float) Math.sqrt(lengthSquared);
        boolean positive = false;
        if (sqrt > 0.0f) {
            positive = true;
        }
        // A zero length would divide by zero, so it is rejected. A NaN component also fails the
        // sqrt > 0 test, because NaN compares false, and ends up at the throw.
        if (positive) {
            return divideOffset(j, sqrt);
        }
        throw new IllegalArgumentException("Can't get the direction of a 0-length vector");
    }

    /**
     * Values at or below 16777215 are returned as decimal text without asking Resources. Larger
     * ids are looked up by name, and an id the resources don't know also falls back to its decimal
     * text.
     */
    public static String getResourceNameOrId(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (i <= 16777215) {
            return String.valueOf(i);
        }
        try {
            return context.getResources().getResourceName(i);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(i);
        }
    }

    /**
     * Delegates to the DrawableManager singleton, passing the context through.
     */
    public static Drawable getDrawable(Context context, int i) {
        return DrawableManager.get().getDrawable(context, i);
    }

    /**
     * MessageDigest.getInstance returns a new digest on each call, so callers don't share digest
     * state. A missing MD5 provider is wrapped in an unchecked RuntimeException.
     */
    public static MessageDigest getMd5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * x sits in the upper 32 bits. The arithmetic shift moves them down, and the int cast drops
     * the sign-extended top half, which leaves the raw float bits.
     */
    public static final float unpackX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    /**
     * y sits in the lower 32 bits; the mask keeps only them, and their float bits are
     * reinterpreted unchanged.
     */
    public static final float unpackY(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    /**
     * Lazy initialization: the first call with a null field stores DefaultInstance.INSTANCE, and
     * later calls return whatever the field holds.
     */
    public static InstanceType getInstance() {
        if (instance == null) {
            instance = DefaultInstance.INSTANCE;
        }
        return instance;
    }

    /**
     * Converts the color to CIE XYZ and checks whether its luminance is above one half.
     */
    public static boolean isDarkColor(int i) {
        boolean light = false;
        // Color 0 skips the conversion and reports false. Alpha is ignored for every other color,
        // since only the red, green and blue channels feed the result.
        if (i != 0) {
            // Reuses a per-thread three-element buffer from ColorUtils, so the conversion
            // allocates only on a thread's first call.
            ThreadLocal threadLocal = ColorUtils.TEMP_ARRAY;
            double[] xyz = (double[]) threadLocal.get();
            if (xyz == null) {
                xyz = new double[3];
                threadLocal.set(xyz);
            }
            int red = Color.red(i);
            int green = Color.green(i);
            int blue = Color.blue(i);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Each channel is scaled to 0..1 and linearized. Below 0.04045 this is a straight
            // division by 12.92; otherwise it uses the gamma curve ((c + 0.055) / 1.055)^2.4.
            double srgbRed = red / 255.0d;
            double linearRed = srgbRed < 0.04045d ? srgbRed / 12.92d : Math.pow((srgbRed + 0.055d) / 1.055d, 2.4d);
            double srgbGreen = green / 255.0d;
            double linearGreen = srgbGreen < 0.04045d ? srgbGreen / 12.92d : Math.pow((srgbGreen + 0.055d) / 1.055d, 2.4d);
            double srgbBlue = blue / 255.0d;
            double linearBlue = srgbBlue < 0.04045d ? srgbBlue / 12.92d : Math.pow((srgbBlue + 0.055d) / 1.055d, 2.4d);
            // Converts linear RGB to XYZ scaled to 0..100. Only xyz[1], the Y luminance, decides
            // the result; the other two entries are filled but not read here.
            xyz[0] = ((0.4124d * linearRed) + (0.3576d * linearGreen) + (0.1805d * linearBlue)) * 100.0d;
            xyz[1] = ((0.2126d * linearRed) + (0.7152d * linearGreen) + (0.0722d * linearBlue)) * 100.0d;
            xyz[2] = ((0.0193d * linearRed) + (0.1192d * linearGreen) + (0.9505d * linearBlue)) * 100.0d;
            // Example: white gives Y = 100, so 1.0 > 0.5 returns true. Mid grey 0x808080
            // linearizes to about 0.2159 per channel, giving Y of about 21.6, so it returns false.
            if (xyz[1] / 100.0d > 0.5d) {
                light = true;
            }
        }
        return light;
    }

    /**
     * True for any input type other than 0.
     */
    public static boolean hasInputType(EditText editText) {
        int inputType = editText.getInputType();
        boolean z = false;
        if (inputType != 0) {
            z = true;
        }
        return z;
    }

    /**
     * Multiplies i2's own alpha by f and rounds the result, then hands that recolored i2 together
     * with i to ColorUtils.compositeColors. Example: f = 0.5 with i2 alpha 255 gives alpha 128,
     * because 127.5 rounds up.
     */
    public static int withAlpha(float f, int i, int i2) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(i2, Math.round(Color.alpha(i2) * f)), i);
    }

    /**
     * Subtracts component by component, j minus j2; for example, (5, 2) minus (1, 3) gives (4,
     * -1).
     */
    public static final long subtractOffsets(long j, long j2) {
        return Offsets.of(unpackX(j) - unpackX(j2), unpackY(j) - unpackY(j2));
    }

    /**
     * Searches upward from focusNode's node for a modifier node whose kindSet shares a bit with
     * mask i. It returns the first one met in walk order, or null when none is found.
     */
    public static final ModifierNode findParentNode(c focusNode, int i) {
        Intrinsics.checkNotNullParameter(focusNode, "<this>");
        ModifierNode own = focusNode.node;
        // A detached node is rejected before any parent link is read.
        if (!own.isAttached) {
            throw new IllegalStateException("Check failed.");
        }
        // The search starts at own.parent, so the starting node itself is never returned.
        ModifierNode candidate = own.parent;
        e layoutNode = getLayoutNode(focusNode);
        while (layoutNode != null) {
            // The head of layoutNode.z is tested first. When its aggregateChildKindSet has no bit
            // of i, all candidates tied to this layoutNode are skipped without being visited one
            // by one.
            if ((((ModifierNode) layoutNode.z.head).aggregateChildKindSet & i) != 0) {
                while (candidate != null) {
                    if ((candidate.kindSet & i) != 0) {
                        return candidate;
                    }
                    candidate = candidate.parent;
                }
            }
            // Moves to whatever layoutNode.h() returns and restarts candidate from the tail of its
            // z chain. The outer loop ends once h() gives null.
            layoutNode = layoutNode.h();
            candidate = (layoutNode == null || layoutNode.z == null) ? null : (TailNode) layoutNode.z.tail;
        }
        return null;
    }

    /**
     * Rethrows virtual machine errors, ThreadDeath, InterruptedException, linkage errors and
     * CancellationException unchanged through sneakyThrow. Any other throwable returns normally,
     * so the caller can handle it.
     */
    public static final void rethrowIfFatal(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        if (th instanceof VirtualMachineError ? true : th instanceof ThreadDeath ? true : th instanceof InterruptedException ? true : th instanceof LinkageError ? true : th instanceof CancellationException) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Creates the scope object on first use and caches it in focusNode.f_2, so later calls reuse
     * it. It then passes that scope, g.b and function0 to the owner's snapshot observer.
     */
    public static final void observeSnapshot(c focusNode, Function0 function0) {
        Intrinsics.checkNotNullParameter(focusNode, "<this>");
        androidx.compose.ui.node.g scope = focusNode.f_2;
        if (scope == null) {
            scope = new androidx.compose.ui.node.g(focusNode);
            focusNode.f_2 = scope;
        }
        ((androidx.compose.ui.platform.a) getOwner(focusNode)).getSnapshotObserver().b(scope, androidx.compose.ui.node.g.b, function0);
    }

    /**
     * Every method other than exactly "GET" or "HEAD" counts as mutating. The comparison is
     * case-sensitive, so "get" returns true.
     */
    public static final boolean isMutatingMethod(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        if (!str.equals("GET") && !str.equals("HEAD")) {
            return true;
        }
        return false;
    }

    /**
     * Adds component by component; for example, (1, 2) plus (3, 4) gives (4, 6).
     */
    public static final long addOffsets(long j, long j2) {
        return Offsets.of(unpackX(j2) + unpackX(j), unpackY(j2) + unpackY(j));
    }

    /**
     * Keeps the text before the '.' position that StringUtils.indexOfChar reports, or returns the
     * whole string unchanged when it reports -1.
     */
    public static final String substringBeforeDot(String str) {
        int index = StringUtils.indexOfChar(str, 0, 6, '.');
        if (index != -1) {
            String substring = str.substring(0, index);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    /**
     * Takes the coordinator from the delegate's node, and the non-null check fails for a node
     * without one. When that coordinator's Z() is this same delegate and
     * BottomAppBarTarget.includesSelf(i) holds, the coordinator's h_2 is returned instead, and it
     * must also be non-null.
     */
    public static final h requireCoordinator(NodeDelegate delegate, int i) {
        Intrinsics.checkNotNullParameter(delegate, "$this$requireCoordinator");
        h coordinator = ((ModifierNode) delegate).node.coordinator;
        Intrinsics.checkNotNull(coordinator);
        if (coordinator.Z() == delegate && BottomAppBarTarget.includesSelf(i)) {
            coordinator = coordinator.h_2;
            Intrinsics.checkNotNull(coordinator);
        }
        return coordinator;
    }

    /**
     * Reads g from the node's coordinator. A node without a coordinator throws instead of
     * returning null.
     */
    public static final e getLayoutNode(NodeDelegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "<this>");
        h coordinator = ((ModifierNode) delegate).node.coordinator;
        if (coordinator != null) {
            return coordinator.g;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Packs the first value into the high 32 bits and the second into the low 32 bits.
     */
    public static final long pack(int i, int i2) {
        // The mask stops a negative second value from sign-extending into the high half. For
        // example, pack(1, -1) is 0x00000001FFFFFFFF, not -1.
        return (i2 & 0xffffffffL) | ((long) i << 32);
    }

    /**
     * Goes through getLayoutNode, so it throws both when the node has no coordinator and when h_2
     * is null.
     */
    public static final NodeOwner getOwner(NodeDelegate delegate) {
        Intrinsics.checkNotNullParameter(delegate, "<this>");
        androidx.compose.ui.platform.a owner = getLayoutNode(delegate).h_2;
        if (owner != null) {
            return owner;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Appends the z.head node of each element of getLayoutNode(node).k() to target, walking from
     * the last index down to 0. Target therefore receives them in reverse order, and an empty
     * vector adds nothing.
     */
    public static final void forEachChild(ObjectVector target, ModifierNode node) {
        ObjectVector children = getLayoutNode(node).k();
        int i = children.size;
        if (i > 0) {
            // Turns the size into the last valid index; the do-while below runs only after the
            // check guarantees at least one element.
            i--;
            Object[] content = children.content;
            do {
                target.add((ModifierNode) ((e) content[i]).z.head);
            } while (--i >= 0);
        }
    }

    /**
     * Animates translationX through a decaying left-right sequence (25, 25, 15 and 6 pixels each
     * way) over 300 ms. It ends at 0, so the view settles where it started.
     */
    public static final void shake(TextView textView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f);
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Uses the same upward walk as findParentNode, but collects every node whose kindSet shares a
     * bit with i instead of stopping at the first, nearest first. It returns null, not an empty
     * list, when nothing matches.
     */
    public static final ArrayList collectNodes(NodeDelegate delegate, int i) {
        ModifierNode own = ((ModifierNode) delegate).node;
        if (!own.isAttached) {
            throw new IllegalStateException("Check failed.");
        }
        ArrayList arrayList = null;
        ModifierNode candidate = own.parent;
        e layoutNode = getLayoutNode(delegate);
        while (layoutNode != null) {
            if ((((ModifierNode) layoutNode.z.head).aggregateChildKindSet & i) != 0) {
                while (candidate != null) {
                    if ((candidate.kindSet & i) != 0) {
                        // The list is created on the first match only.
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(candidate);
                    }
                    candidate = candidate.parent;
                }
            }
            layoutNode = layoutNode.h();
            candidate = (layoutNode == null || layoutNode.z == null) ? null : (TailNode) layoutNode.z.tail;
        }
        return arrayList;
    }

    /**
     * Finds the class's JVM internal name. If JavaToKotlinMapping maps its fully qualified name to
     * a Java class id, that id's internal name from JvmClassNames is used; otherwise
     * TypeSignatureMapper computes the name with MappingModes.DEFAULT. The name and str are then
     * passed to d.f for the result.
     */
    public static final String computeJvmDescriptor(ClassDeclaration classDescriptor, String str) {
        String internalName;
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        UnsafeQualifiedName fqName = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.g(classDescriptor).toUnsafe();
        Intrinsics.checkNotNullExpressionValue(fqName, "fqNameSafe.toUnsafe()");
        ClassIdentifier javaClassId = JavaToKotlinMapping.mapKotlinToJava(fqName);
        if (javaClassId != null) {
            internalName = JvmClassNames.byClassId(javaClassId).getInternalName();
            Intrinsics.checkNotNullExpressionValue(internalName, "byClassId(it).internalName");
        } else {
            internalName = TypeSignatureMapper.computeInternalName(classDescriptor, MappingModes.DEFAULT);
        }
        return kotlin.reflect.jvm.internal.impl.load.kotlin.d.f(internalName, str);
    }

    /**
     * Runs an endless reversing animation from 0.9 to 1.1 and back, 500 ms each way. Each update
     * reaches the text view through AnimationUpdateDispatcher.
     */
    public static final void pulse(AppCompatTextView appCompatTextView) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.9f, 1.1f);
        animator.setDuration(500L);
        animator.addUpdateListener(new AnimationUpdateDispatcher(appCompatTextView, 14));
        animator.setRepeatCount(-1);
        animator.setRepeatMode(2);
        animator.start();
        // The attach-state listener is registered only when the view is already attached at this
        // point.
        if (appCompatTextView.isAttachedToWindow()) {
            appCompatTextView.addOnAttachStateChangeListener(new AttachStateListener(appCompatTextView, 6));
        }
    }

    /**
     * Multiplies both components by f; for example, (2, -3) scaled by 0.5 gives (1, -1.5).
     */
    public static final long scale(long j, float f) {
        return Offsets.of(unpackX(j) * f, unpackY(j) * f);
    }

    /**
     * A VISIBLE view with alpha 0 is reported as INVISIBLE. Otherwise 0 (VISIBLE) maps to VISIBLE,
     * 4 (INVISIBLE) keeps the INVISIBLE default, 8 (GONE) maps to GONE, and any other value
     * throws.
     */
    public static SpecialEffectsController.Operation.State getVisibilityState(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        float alpha = view.getAlpha();
        SpecialEffectsController.Operation.State invisible = SpecialEffectsController.Operation.State.INVISIBLE;
        SpecialEffectsController.Operation.State state = invisible;
        if (alpha != 0.0f || view.getVisibility() != 0) {
            int visibility = view.getVisibility();
            if (visibility != 0) {
                if (visibility != 4) {
                    if (visibility == 8) {
                        state = SpecialEffectsController.Operation.State.GONE;
                    } else {
                        throw new IllegalArgumentException(ShapeHelper.withNumber(visibility, "Unknown visibility "));
                    }
                }
            } else {
                state = SpecialEffectsController.Operation.State.VISIBLE;
            }
        }
        return state;
    }

    /**
     * Writes x and y into the holder's points array, maps them in place with its Matrix, and packs
     * the first two mapped values. The array must hold at least two floats and is overwritten, so
     * one holder must not serve two callers at once.
     */
    public static final long transformPoint(long j, MatrixHolder matrixHolder) {
        float x = unpackX(j);
        float y = unpackY(j);
        float[] points = (float[]) matrixHolder.points;
        points[0] = x;
        points[1] = y;
        ((Matrix) matrixHolder.matrix).mapPoints(points);
        long mapped = Offsets.of(points[0], points[1]);
        return Offsets.of(unpackX(mapped), unpackY(mapped));
    }

    /**
     * Binds the given arguments into a {@link SqlStatement} with the first argument mapping to the index
     * of 1.
     */
    public static void bindArgs(SupportSQLiteStatement sQLStatement, Object[] args) {
        // A null array binds nothing and leaves the statement as it was.
        if (args == null) {
            return;
        }
        int length = args.length;
        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            // SQLite parameter indices start at 1, so array index 0 binds to parameter 1.
            final int i2 = i + 1;
            if (arg == null) {
                sQLStatement.bindNull(i2);
            } else if (arg instanceof byte[]) {
                sQLStatement.bindBlob(i2, (byte[]) arg);
            } else if (arg instanceof Float) {
                sQLStatement.bindDouble(i2, ((Number) arg).floatValue());
            } else if (arg instanceof Double) {
                sQLStatement.bindDouble(i2, ((Number) arg).doubleValue());
            } else if (arg instanceof Long) {
                sQLStatement.bindLong(i2, ((Number) arg).longValue());
            } else if (arg instanceof Integer) {
                sQLStatement.bindLong(i2, ((Number) arg).intValue());
            } else if (arg instanceof Short) {
                sQLStatement.bindLong(i2, ((Number) arg).shortValue());
            } else if (arg instanceof Byte) {
                sQLStatement.bindLong(i2, ((Number) arg).byteValue());
            } else if (arg instanceof String) {
                sQLStatement.bindString(i2, (String) arg);
            } else if (arg instanceof Boolean) {
                // Booleans are stored as 1 or 0.
                sQLStatement.bindLong(i2, ((Boolean) arg).booleanValue() ? 1L : 0L);
            } else {
                // Any other type, Character for example, throws; bindings made for earlier
                // arguments stay on the statement.
                throw new IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + i2 + " Supported types: Null, ByteArray, Float, "
                                + "Double, Long, Int, Short, Byte, String");
            }
        }
    }

    /**
     * Writes the low i bytes of j, most significant first: the first loop stores them least
     * significant first, and the second emits the array backwards. Example: j = 0x0102 with i = 3
     * writes 0x00, 0x01, 0x02. With i over 8, the arithmetic shift fills the extra leading bytes
     * with the sign, 0xFF for a negative j.
     */
    public static void writeLongBigEndian(ShapeAppearanceBuilder output, long j, int i) throws IOException {
        byte[] bytes = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            bytes[i2] = (byte) (j & 255);
            j >>= 8;
        }
        for (int i3 = 0; i3 < i; i3++) {
            output.write(bytes[(i - i3) - 1]);
        }
    }

    /**
     * A blank name throws before the builder action runs. Otherwise the action fills a builder
     * named str, the element count comes from the names it collected, the kind is fixed to
     * ViewTypeKey.CLASS, and serialDescriptorArr is turned into a list by ArrayConversions.toList.
     */
    public static final SerialDescriptorImpl buildClassDescriptor(String str, SerialDescriptor[] serialDescriptorArr, BuilderAction builder) {
        if (!StringUtils.isBlank(str)) {
            SerialDescriptorBuilder serialDescriptorBuilder = new SerialDescriptorBuilder(str);
            builder.invoke(serialDescriptorBuilder);
            return new SerialDescriptorImpl(str, ViewTypeKey.CLASS, serialDescriptorBuilder.elementNames.size(), ArrayConversions.toList(serialDescriptorArr),
                    serialDescriptorBuilder);
        }
        throw new IllegalArgumentException("Blank serial names are prohibited");
    }

    /**
     * Builds the descriptor the same way as buildClassDescriptor for any kind except
     * ViewTypeKey.CLASS, which is refused so that class descriptors come only from
     * buildClassDescriptor. kind is compared with equals, so it must be non-null.
     */
    public static final SerialDescriptorImpl buildSerialDescriptor(String str, CloseableUtils kind, SerialDescriptor[] serialDescriptorArr,
                                                                   BuilderAction builder) {
        Intrinsics.checkNotNullParameter(str, "serialName");
        Intrinsics.checkNotNullParameter(builder, "builder");
        if (!StringUtils.isBlank(str)) {
            if (!kind.equals(ViewTypeKey.CLASS)) {
                SerialDescriptorBuilder serialDescriptorBuilder = new SerialDescriptorBuilder(str);
                builder.invoke(serialDescriptorBuilder);
                return new SerialDescriptorImpl(str, kind, serialDescriptorBuilder.elementNames.size(), ArrayConversions.toList(serialDescriptorArr),
                        serialDescriptorBuilder);
            }
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        throw new IllegalArgumentException("Blank serial names are prohibited");
    }

    public static SerialDescriptorImpl buildSimpleDescriptor(String str, CloseableUtils kind, SerialDescriptor[] serialDescriptorArr) {
        // Passes an AdMapper as the builder action in place of one from the caller.
        return buildSerialDescriptor(str, kind, serialDescriptorArr, new AdMapper(21));
    }

    /**
     * Creates a dynamic proxy that implements only type, loaded through this class's class loader,
     * so type must be an interface. A null handler returns null instead of a proxy.
     */
    public static Object createProxy(Class type, InvocationHandler invocationHandler) {
        if (invocationHandler != null) {
            return type.cast(Proxy.newProxyInstance(ViewUtils.class.getClassLoader(),
                    new Class[]{type}, invocationHandler));
        }
        return null;
    }

    /**
     * Passes when args has exactly as many elements as CloseableUtils.argumentCount reports for
     * callable. Otherwise it throws with a message that names both counts.
     */
    public static void checkArgumentCount(ReflectedCallable callable, Object[] args) {
        Intrinsics.checkNotNullParameter(args, "args");
        if (CloseableUtils.argumentCount(callable) == args.length) {
            return;
        }
        StringBuilder builder = new StringBuilder("Callable expects ").append(CloseableUtils.argumentCount(callable))
                .append(" arguments, but ");
        throw new IllegalArgumentException(StringFormatter.appendAndBuild(args.length, " were provided.", builder));
    }

    /**
     * lo is tested first, so with lo > hi any f below lo returns lo. A NaN f fails both
     * comparisons and is returned unchanged.
     */
    public static float clampFloat(float f, float lo, float hi) {
        return f < lo ? lo : (f > hi ? hi : f);
    }

    /**
     * Checks min before max, just like clampFloat; for example, clampInt(15, 0, 10) gives 10 and
     * clampInt(-3, 0, 10) gives 0.
     */
    public static int clampInt(int i, int min, int max) {
        return (i < min ? min : (i > max ? max : i));
    }

    /**
     * Scales the color's current alpha by alpha/255 using integer math. The unsigned shift reads
     * the top byte as 0..255. Example: current alpha 200 and alpha 128 give 200 * 128 / 255 = 100.
     */
    public static int scaleAlpha(int rgbColor, int alpha) {
        return ColorUtils.setAlphaComponent(rgbColor, ((alpha * (rgbColor >>> 24)) / 255));
    }

    /**
     * Only the upper bound is checked. toIndex equal to size passes, as an exclusive end index
     * may.
     */
    public static final void checkToIndex(int i, int size) {
        if (i > size) {
            throw new IndexOutOfBoundsException(
                    HashCombiner.concatParts(i, "toIndex (", ") is greater than size (", size, ")."));
        }
    }

    /**
     * Copies until read returns a negative value and returns the total byte count. Neither stream
     * is closed. i must be positive, because a zero-length buffer makes read return 0 and the loop
     * never ends. Any exception, including IOException, is rethrown unchanged through sneakyThrow.
     */
    public static final long copyWithBufferSize(InputStream inputStream, OutputStream outputStream, int i) {
        try {
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            byte[] buffer = new byte[i];
            long j = 0;
            int read = inputStream.read(buffer);
            while (read >= 0) {
                outputStream.write(buffer, 0, read);
                j += read;
                read = inputStream.read(buffer);
            }
            return j;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static long copyWithDefaultBuffer(InputStream inputStream, OutputStream outputStream) {
        // Uses an 8192-byte buffer.
        return copyWithBufferSize(inputStream, outputStream, 8192);
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and wraps those bytes as a DCT-encoded RGB
     * image of the bitmap's size. JPEG keeps no alpha, so a bitmap with alpha also gets a mask
     * image: one gray byte per pixel holding that pixel's alpha, Flate-encoded and stored under
     * SMASK.
     */
    public static PdfImage createImageFromBitmap(PDDocument pageContext, Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        PdfImage image = new PdfImage(pageContext, new ByteArrayInputStream(outputStream.toByteArray()),
                COSName.DCT_DECODE, bitmap.getWidth(), bitmap.getHeight(), RgbColorSpace.INSTANCE);
        if (bitmap.hasAlpha()) {
            PdfImage imageMask = null;
            if (bitmap.hasAlpha()) {
                // Despite its name, this is the pixel count, width times height; for example, a 4
                // x 3 bitmap gives 12 mask bytes, one per pixel in row order.
                int height = bitmap.getHeight() * bitmap.getWidth();
                int[] pixels = new int[height];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                ByteArrayOutputStream alphaStream = new ByteArrayOutputStream();
                for (int i = 0; i < height; i++) {
                    alphaStream.write(Color.alpha(pixels[i]));
                }
                byte[] alphaBytes = alphaStream.toByteArray();
                int width = bitmap.getWidth();
                int height2 = bitmap.getHeight();
                GrayColorSpace colorSpace = GrayColorSpace.INSTANCE;
                ByteArrayOutputStream encodedAlpha = new ByteArrayOutputStream();
                COSName pdfName = COSName.FLATE_DECODE;
                FilterRegistry.INSTANCE.getFilter(pdfName).encode(
                        new ByteArrayInputStream(alphaBytes), encodedAlpha, new PdfDictionary());
                imageMask = new PdfImage(
                        pageContext, new ByteArrayInputStream(encodedAlpha.toByteArray()), pdfName,
                        width, height2, colorSpace);
            }
            ((PdfStream) image.stream.cosObject).setItem(COSName.SMASK, imageMask);
        }
        return image;
    }

    public static final u createKotlinType(TypeClassifier kClass, List list, boolean z, List list2) {
        DescriptorClassifier classifier;
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Intrinsics.checkNotNullParameter(list, "arguments");
        Intrinsics.checkNotNullParameter(list2, "annotations");
        // Only a DescriptorClassifier with a non-null descriptor is supported; anything else
        // reaches the KotlinReflectionInternalError at the end.
        if (kClass instanceof DescriptorClassifier) {
            classifier = (DescriptorClassifier) kClass;
        } else {
            classifier = null;
        }
        if (classifier != null) {
            ClassifierDeclaration descriptor = classifier.getDescriptor();
            if (descriptor != null) {
                KotlinTypeConstructor typeConstructor = descriptor.getTypeConstructor();
                Intrinsics.checkNotNullExpressionValue(typeConstructor, "descriptor.typeConstructor");
                List parameters = typeConstructor.getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters, "typeConstructor.parameters");
                // The argument count must equal the type constructor's parameter count; a class
                // with two type parameters needs exactly two arguments.
                if (parameters.size() == list.size()) {
                    TypeAttributeSet attributes;
                    // Both branches choose TypeAttributeSet.EMPTY, so list2 does not change the
                    // result.
                    if (list2.isEmpty()) {
                        TypeAttributeSet.Companion.getClass();
                        attributes = TypeAttributeSet.EMPTY;
                    } else {
                        TypeAttributeSet.Companion.getClass();
                        attributes = TypeAttributeSet.EMPTY;
                    }
                    Object ignored = u.e;
                    List parameters2 = typeConstructor.getParameters();
                    Intrinsics.checkNotNullExpressionValue(parameters2, "typeConstructor.parameters");
                    ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
                    int i = 0;
                    for (Object argument : list) {
                        int i2 = i + 1;
                        // i goes negative only after int overflow, which throwIndexOverflow
                        // reports.
                        if (i >= 0) {
                            ArgumentProjection projection = (ArgumentProjection) argument;
                            u argumentType = (u) projection.type;
                            ResolvedType resolvedType = null;
                            if (argumentType != null) {
                                resolvedType = argumentType.a_3;
                            }
                            KVariance kVariance = projection.variance;
                            // A null variance builds f from the type parameter at the same index
                            // and never reads the argument's type.
                            if (kVariance == null) {
                                Object parameter = parameters2.get(i);
                                Intrinsics.checkNotNullExpressionValue(parameter, "parameters[index]");
                                arrayList.add(new kotlin.reflect.jvm.internal.impl.types.f((TypeParameterDeclaration) parameter));
                            } else {
                                // INVARIANT, IN and OUT map to Variance.INVARIANT, IN_VARIANCE and
                                // OUT_VARIANCE, and each needs a non-null argument type.
                                switch (kVariance) {
                                    case INVARIANT:
                                        Variance variance = Variance.INVARIANT;
                                        Intrinsics.checkNotNull(resolvedType);
                                        arrayList.add(new VarianceProjection(resolvedType, variance));
                                        break;
                                    case IN:
                                        Variance variance2 = Variance.IN_VARIANCE;
                                        Intrinsics.checkNotNull(resolvedType);
                                        arrayList.add(new VarianceProjection(resolvedType, variance2));
                                        break;
                                    case OUT:
                                        Variance variance3 = Variance.OUT_VARIANCE;
                                        Intrinsics.checkNotNull(resolvedType);
                                        arrayList.add(new VarianceProjection(resolvedType, variance3));
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                            i = i2;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // The projections stay in argument order, and z is passed on unchanged to d.c
                    // alongside the attributes and type constructor.
                    return new u(kotlin.reflect.jvm.internal.impl.types.d.c(attributes, typeConstructor, arrayList, z), null);
                }
                throw new IllegalArgumentException("Class declares " + parameters.size() + " type parameters, but "
                        + list.size() + " were provided.");
            }
        }
        throw new KotlinReflectionInternalError("Cannot create type for an unsupported classifier: " + kClass
                + " (" + String.valueOf(kClass.getClass()) + ")");
    }

    /**
     * Also accepts the expected value wrapped in one outer pair of parentheses.
     */
    public static final boolean matchesMethodSignature(String current, String expected) {
        Intrinsics.checkNotNullParameter(current, "current");
        if (current.equals(expected)) {
            return true;
        }
        // An empty string that differs from expected has no parentheses to strip, so it fails
        // here.
        if (current.length() == 0) {
            return false;
        }
        int depth = 0;
        // Checks for balanced parentheses: current must start with '(' and its outermost pair must
        // close exactly at the last character. For example, "(a)(b)" fails when the depth returns
        // to 0 at index 2.
        for (int i = 0; i < current.length(); i++) {
            char charAt = current.charAt(i);
            if (i == 0 && charAt != '(') {
                return false;
            }
            if (charAt != '(') {
                if (charAt == ')') {
                    depth--;
                    if (depth == 0 && i != current.length() - 1) {
                        return false;
                    }
                }
            } else {
                depth++;
            }
        }
        // Example: "( foo )" with expected "foo" loses its outer pair, trims to "foo" and returns
        // true. An unbalanced "((foo)" ends at depth 1 and returns false.
        if (depth == 0) {
            String substring = current.substring(1, current.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return Intrinsics.areEqual(StringUtils.trim(substring).toString(), expected);
        }
        return false;
    }

    /**
     * Divides both components by f. f = 0 is not checked here, so the result follows float rules
     * and gives infinities or NaN.
     */
    public static final long divideOffset(long j, float f) {
        return Offsets.of(unpackX(j) / f, unpackY(j) / f);
    }

    /**
     * For example, (1, 2) dotted with (3, 4) gives 3 + 8 = 11.
     */
    public static final float dotProduct(long j, long j2) {
        return (unpackX(j) * unpackX(j2)) + (unpackY(j) * unpackY(j2));
    }

    /**
     * Makes the view VISIBLE if it was not, then fades alpha to 1 over 150 ms. Because
     * view.animate() returns the same animator each time, setListener(null) removes any listener
     * left from an earlier call such as hideView.
     */
    public static void showView(AppCompatTextView appCompatTextView) {
        if (appCompatTextView.getVisibility() != 0) {
            appCompatTextView.setVisibility(0);
        }
        appCompatTextView.animate().alpha(1.0f).setDuration(150L).setListener(null);
    }

    public static void hideView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Fades alpha to 0 over 150 ms; what happens at the animation's events is up to the
        // attached ViewAnimatorListener.
        view.animate().alpha(0.0f).setDuration(150L).setListener(new ViewAnimatorListener(view, 11));
    }

    public abstract int computeInsetSpace(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getStateCount();

    public abstract ViewPropertyAnimator animateVisibility(View view, int i);

    public abstract void onStateChanged(BarStyle currentState, BarStyle newState, Window window,
                                        View view, boolean animate,
                                        boolean fromInit);

    /**
     * Does nothing by default; subclasses override it when a window needs setup.
     */
    public void setupWindow(Window window) {
    }

    public abstract List formatArguments(String str, List arguments);

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes unchanged. The
        // declared RuntimeException return type lets callers write "throw sneakyThrow(th)", so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}

package com.ralrono.pdftext;

import com.ralrono.n.ClassAnnotationVisitor;
import com.app.helpers.ShapeHelper;
import com.app.content.ContentStream;
import com.app.document.ObjectResolver;
import com.app.form.FormXObject;
import kotlin.io.CloseableKt;
import com.app.objects.PdfDictionary;
import com.app.objects.PdfName;
import com.app.objects.PdfObject;
import com.app.objects.PdfObjectRef;
import com.app.objects.PdfOutputStream;
import com.app.objects.PdfStream;
import com.app.operator.OperatorContext;
import com.app.parser.ContentTokenParser;
import com.app.pattern.AbstractPattern;
import com.app.pattern.ShadingPattern;
import com.app.pattern.TilingPattern;
import com.app.strings.StringBuilderUtil;
import com.tom_roush.pdfbox.pdfwriter.ContentStreamWriter;
import com.app.xobject.PdfXObject;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Removes the text-showing operators from the content streams of form XObjects and tiling
 * patterns, recursing into their own resources.
 */
public final class PdfTextExtractor {
    public static PdfTextExtractor INSTANCE;

    /**
     * Returns the tokens of the content stream without the text-showing operators and
     * their operands.
     */
    public static ArrayList collectNonTextTokens(ContentStream contentStream) {
        // Operands come before their operator, so when an operator is reached, its operands are
        // the last tokens in the list.
        ContentTokenParser parser = new ContentTokenParser(contentStream);
        Object token = parser.parseNextToken();
        ArrayList operatorsWithData = new ArrayList<>();
        while(true) {
            if(token == null) {
                break;
            }
            if(token instanceof OperatorContext) {
                String operator = ((OperatorContext)token).name;
                // Tj, TJ and ' each take one operand, the last token added, which is dropped along
                // with the operator.
                if("TJ".equals(operator) || "Tj".equals(operator) || "\'".equals(operator)) {
                    String message = StringBuilderUtil.withPrefix(token, "Text token: ");
                    System.out.println(message);
                    // Needs at least one earlier token; on an empty list this throws
                    // IndexOutOfBoundsException.
                    operatorsWithData.remove(operatorsWithData.size() - 1);
                } else if("\"".equals(operator)) {
                    // the " operator takes three operands
                    operatorsWithData.remove(operatorsWithData.size() - 1);
                    // The " operator takes word spacing, character spacing and the string, so the
                    // last three tokens are removed.
                    operatorsWithData.remove(operatorsWithData.size() - 1);
                    operatorsWithData.remove(operatorsWithData.size() - 1);
                    String message = "Text token: " + token;
                    System.out.println(message);
                } else {
                    // Every other operator is kept right after its operands, preserving stream
                    // order.
                    operatorsWithData.add(token);
                }
            } else {
                operatorsWithData.add(token);
            }
            token = parser.parseNextToken();
        }
        return operatorsWithData;
    }

    /**
     * Rewrites in place every form XObject and tiling pattern reachable from these resources. Null
     * resources do nothing.
     */
    public static void removeText(ObjectResolver resources) {
        try {
            if(resources == null) {
                return;
            }
            Iterator iterator = resources.getNames(PdfName.XOBJECT).iterator();
            while(iterator.hasNext()) {
                PdfXObject xObject = resources.getXObject((PdfName)iterator.next());
                // Only form XObjects have a content stream to rewrite; other XObjects, such as
                // images, are skipped.
                if(!(xObject instanceof FormXObject)) {
                    continue;
                }
                FormXObject form = (FormXObject)xObject;
                PdfStream formStream = (PdfStream)form.stream.rawStream;
                // All tokens are read before the output stream is opened, because writing replaces
                // the data being parsed.
                ArrayList list = collectNonTextTokens((ContentStream)xObject);
                PdfOutputStream stream = formStream.createOutputStream(PdfName.STREAM_FILTER);
                try {
                    new ContentStreamWriter(stream).writeTokens(list);
                }
                catch(Throwable throwable0) {
                    // Closes the stream with the failure attached, then rethrows the original
                    // throwable.
                    CloseableKt.closeFinally(stream, throwable0);
                    throw throwable0;
                }
                CloseableKt.closeFinally(stream, null);
                // Recurses into the form's own resources so nested forms and patterns are
                // rewritten too.
                removeText(form.getResources());
            }
            for(PdfName name: (Set<PdfName>)resources.getNames(PdfName.PATTERN)) {
                PdfName patternKey = PdfName.PATTERN;
                PdfObjectRef reference = resources.getReference(patternKey, name);
                ClassAnnotationVisitor cache = resources.cache;
                AbstractPattern pattern;
                lookup: {
                    // Looks in the soft-reference cache first. A missing or cleared entry falls
                    // through to parsing the pattern.
                    if(cache != null && reference != null) {
                        SoftReference softReference = (SoftReference)((HashMap)cache.patternCache).get(reference);
                        if(softReference != null) {
                            pattern = (AbstractPattern)softReference.get();
                        }
                        else {
                            pattern = null;
                        }
                        if(pattern != null) {
                            break lookup;
                        }
                    }
                    PdfObject patternObject = resources.getObject(patternKey, name);
                    if(patternObject instanceof PdfDictionary) {
                        PdfDictionary dictionary = (PdfDictionary)patternObject;
                        int patternType = dictionary.getInt(PdfName.PATTERN_TYPE, null, 0);
                        // Type 1 is a tiling pattern and type 2 a shading pattern. Any other value
                        // aborts the whole pass with IOException.
                        if(patternType != 1) {
                            if(patternType != 2) {
                                throw new IOException(ShapeHelper.appendInt(patternType, "Error: Unknown pattern type "));
                            }
                            pattern = new ShadingPattern(dictionary);
                        }
                        else {
                            pattern = new TilingPattern(dictionary);
                        }
                    }
                    else {
                        pattern = null;
                    }
                    // Parsed results, including null, are cached so later lookups reuse them.
                    if(cache != null && reference != null) {
                        ((HashMap)cache.patternCache).put(reference, new SoftReference<>(pattern));
                    }
                }
                // Shading patterns have no content stream, so only tiling patterns are rewritten.
                if(!(pattern instanceof TilingPattern)) {
                    continue;
                }
                TilingPattern tilingPattern = (TilingPattern)pattern;
                PdfStream patternStream = (PdfStream)tilingPattern.baseObject;
                ArrayList list1 = collectNonTextTokens((ContentStream)pattern);
                PdfOutputStream stream1 = patternStream.createOutputStream(PdfName.STREAM_FILTER);
                try {
                    new ContentStreamWriter(stream1).writeTokens(list1);
                }
                catch(Throwable throwable1) {
                    CloseableKt.closeFinally(stream1, throwable1);
                    throw throwable1;
                }
                CloseableKt.closeFinally(stream1, null);
                removeText(tilingPattern.getResources());
            }
        } catch(Throwable undeclared) {
            // Checked exceptions such as IOException escape unwrapped, although the method
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

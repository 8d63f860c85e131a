/*
 * Strips text drawing from PDF content streams while keeping every other instruction.
 * collectNonTextTokens parses a stream into tokens and drops each text-showing operator together
 * with its operands. removeText applies that to every form XObject and tiling pattern reachable
 * from a resource dictionary, writing the kept tokens back into the same stream. It recurses into
 * nested resources with one shared visited set. A page's own content stream is not touched by
 * removeText.
 */
package com.ralrono.pdftext;

import com.tom_roush.pdfbox.contentstream.PDContentStream;
import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser;
import com.tom_roush.pdfbox.pdfwriter.ContentStreamWriter;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.pattern.PDAbstractPattern;
import com.tom_roush.pdfbox.pdmodel.graphics.pattern.PDTilingPattern;
import kotlin.io.CloseableKt;

import java.io.OutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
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
    public static ArrayList collectNonTextTokens(PDContentStream contentStream) throws IOException {
        // Operands come before their operator, so each token is pushed as it is read, and an
        // operator then decides whether to take its operands back off the end of the list.
        PDFStreamParser parser = new PDFStreamParser(contentStream);
        Object token = parser.parseNextToken();
        ArrayList operatorsWithData = new ArrayList<>();
        while(true) {
            if(token == null) {
                break;
            }
            if(token instanceof Operator) {
                String operator = ((Operator)token).getName();
                // Tj, TJ and ' each take one operand, the string or array shown, so one token is
                // removed; the operator itself is never added. Text state operators such as BT, Tf
                // and Td stay, leaving empty text objects behind.
                if("TJ".equals(operator) || "Tj".equals(operator) || "\'".equals(operator)) {
                    String message = "Text token: " + token;
                    System.out.println(message);
                    operatorsWithData.remove(operatorsWithData.size() - 1);
                } else if("\"".equals(operator)) {
                    // the " operator takes three operands
                    operatorsWithData.remove(operatorsWithData.size() - 1);
                    operatorsWithData.remove(operatorsWithData.size() - 1);
                    operatorsWithData.remove(operatorsWithData.size() - 1);
                    String message = "Text token: " + token;
                    System.out.println(message);
                } else {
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
     * Each call starts a fresh visited set, so a later call walks and rewrites again streams that
     * an earlier call already stripped.
     */
    public static void removeText(PDResources resources) {
        removeText(resources, new HashSet<>());
    }

    // Streams already rewritten are skipped, so resources that lead back to a form end the walk.
    private static void removeText(PDResources resources, Set<COSStream> visited) {
        try {
            if(resources == null) {
                return;
            }
            Iterator iterator = resources.getXObjectNames().iterator();
            while(iterator.hasNext()) {
                PDXObject xObject = resources.getXObject((COSName)iterator.next());
                // Image XObjects have no content stream to rewrite and are skipped.
                if(!(xObject instanceof PDFormXObject)) {
                    continue;
                }
                PDFormXObject form = (PDFormXObject)xObject;
                COSStream formStream = form.getCOSObject();
                // Set.add returns false for a stream already seen in this walk, so a form shared
                // by several resources is rewritten only once.
                if(!visited.add(formStream)) {
                    continue;
                }
                // The tokens are read in full before createOutputStream, which replaces the
                // stream's data.
                ArrayList formTokens = collectNonTextTokens(form);
                OutputStream formOut = formStream.createOutputStream(COSName.FLATE_DECODE);
                try {
                    new ContentStreamWriter(formOut).writeTokens(formTokens);
                }
                catch(Throwable writeError) {
                    // closeFinally closes the stream and attaches any close failure to the write
                    // error as suppressed, so the original error is the one rethrown.
                    CloseableKt.closeFinally(formOut, writeError);
                    throw writeError;
                }
                CloseableKt.closeFinally(formOut, null);
                // Nested forms are reached through this form's own resources; when those are null,
                // this branch ends.
                removeText(form.getResources(), visited);
            }
            for(COSName name: resources.getPatternNames()) {
                // The resources look the pattern up through their resource cache.
                PDAbstractPattern pattern = resources.getPattern(name);
                // Shading patterns carry no content stream and are skipped.
                if(!(pattern instanceof PDTilingPattern)) {
                    continue;
                }
                PDTilingPattern tilingPattern = (PDTilingPattern)pattern;
                COSStream patternStream = (COSStream)tilingPattern.getCOSObject();
                if(!visited.add(patternStream)) {
                    continue;
                }
                ArrayList patternTokens = collectNonTextTokens(tilingPattern);
                OutputStream patternOut = patternStream.createOutputStream(COSName.FLATE_DECODE);
                try {
                    new ContentStreamWriter(patternOut).writeTokens(patternTokens);
                }
                catch(Throwable writeError) {
                    CloseableKt.closeFinally(patternOut, writeError);
                    throw writeError;
                }
                CloseableKt.closeFinally(patternOut, null);
                removeText(tilingPattern.getResources(), visited);
            }
        } catch(Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. Checked
            // IOExceptions from parsing or writing leave this method unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

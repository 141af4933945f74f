/*
 * Converts RangedNodeAddressBook to and from JSON for a message that has no fields of its own.
 * Parsing only checks the keys of the given object, and writing always produces an empty object.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.RangedNodeAddressBook;

/**
 * JSON codec for RangedNodeAddressBook.
 */
public final class RangedNodeAddressBookJsonCodec extends JsonCodec<RangedNodeAddressBook> {

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected final RangedNodeAddressBook parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nothing nests here, but a negative maxDepth still fails before any key is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Every key falls to the default branch, since no field names are known.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    default -> {
                        // In strict mode any key is an error; otherwise keys and their values are
                        // ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Always returns a record without unknown fields, because unrecognised JSON keys are
            // never kept.
            return new RangedNodeAddressBook();
        } catch (Exception ex) {
            // Every failure, including a null root or the strict-mode error, leaves as a
            // ParseException that wraps the cause.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final RangedNodeAddressBook data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // fieldLines is always empty here, so the output is just the braces. With indent of two
        // spaces and inline false, the result is two spaces, {, a newline, two spaces and }.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}

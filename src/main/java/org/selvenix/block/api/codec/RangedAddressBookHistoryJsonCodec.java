/*
 * Converts RangedAddressBookHistory records, which hold a list of RangedNodeAddressBook entries,
 * to and from JSON text. Parsing bounds the addressBooks array by maxSize, then hands its elements
 * one depth level down to RangedNodeAddressBook's codec. Writing emits the array only when it is
 * non-empty, so an empty list and an absent key both correspond to an empty object.
 */
package org.selvenix.block.api.codec;

import static com.evnovia.pbj.runtime.JsonTools.arrayField;
import static com.evnovia.pbj.runtime.JsonTools.checkSize;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.RangedAddressBookHistory;
import org.selvenix.block.api.RangedNodeAddressBook;

/**
 * JSON codec class for the RangedAddressBookHistory record to enable JSON object parsing and marshalling.
 */
public final class RangedAddressBookHistoryJsonCodec extends JsonCodec<RangedAddressBookHistory> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final RangedAddressBookHistory parseImpl(@Nullable final JSONParser.ObjContext objectCtx,
                                                       final boolean strictMode, final int maxDepth,
                                                       final int maxSize)
            throws ParseException {
        // Guards nesting depth before reading; the list elements below are parsed at maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as an empty list, so a missing addressBooks key yields an empty history
            // rather than null.
            List<RangedNodeAddressBook> addressBooks = Collections.emptyList();
            for (final PairContext pairCtx : objectCtx.pair()) {
                switch (toJsonFieldName(pairCtx.STRING().getText())) {
                    case "addressBooks" -> {
                        // The value must be a JSON array. checkSize bounds its element count by
                        // maxSize before any element is parsed, with address_books passed as the
                        // field label.
                        List<JSONParser.ValueContext> arr = checkSize("address_books", pairCtx.value().arr().value(),maxSize);
                        // Each element is parsed by the RangedNodeAddressBook codec at one less
                        // depth. A repeated addressBooks key replaces the earlier list rather than
                        // adding to it.
                        addressBooks = JsonTools.parseObjArray(arr, RangedNodeAddressBook.JSON,
                                    maxDepth -1, maxSize);
                    }
                    default -> {
                        if (strictMode) throw new UnknownFieldException(pairCtx.STRING().getText());
                    }
                }
            }
            return new RangedAddressBookHistory(addressBooks);
        } catch (final Exception e) {
            // Any exception from the array check or element parsing, or an unknown key in strict
            // mode, reaches the caller as ParseException.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final RangedAddressBookHistory rangedAddressBookHistory, final String indent,
                                final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String fieldIndent = indent + "  ";
        final List<String> elements = new ArrayList<>();
        // An empty list is left out entirely, matching the parser's empty-list default, so it
        // round-trips as an empty object.
        if (!rangedAddressBookHistory.addressBooks().isEmpty()) {
            elements.add(arrayField(fieldIndent, "addressBooks", RangedNodeAddressBook.JSON, rangedAddressBookHistory.addressBooks()));
        }
        // With no elements the output is only the braces; otherwise the single array field gets
        // its own indented line.
        if (!elements.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n" + fieldIndent, elements));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}

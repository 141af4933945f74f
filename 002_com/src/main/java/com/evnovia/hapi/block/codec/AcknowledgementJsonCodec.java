/*
 * Converts Acknowledgement records to and from JSON. The acknowledgements oneof appears as a
 * single "blockAck" or "itemAck" member, and that member's object value is handled by the JSON
 * codec of the matching nested type. parse walks the key/value pairs of the parsed object to build
 * the oneof; toJSON writes back only the member for the kind that is set.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.Acknowledgement;
import com.evnovia.hapi.block.BlockAcknowledgement;
import com.evnovia.hapi.block.ItemAcknowledgement;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON Codec for Acknowledgement */
public final class AcknowledgementJsonCodec extends JsonCodec<Acknowledgement> {
    /**
     * Starting value for parse: a oneof of kind UNSET with a null value, so an object with neither
     * key yields an Acknowledgement holding this instance.
     */
    public static final OneOf<Acknowledgement.AcknowledgementsOneOfType> ACKNOWLEDGEMENTS_UNSET =
            new OneOf<>(Acknowledgement.AcknowledgementsOneOfType.UNSET, null);
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Acknowledgement parse(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int depth) throws ParseException {
        // depth counts the nesting levels still allowed; each nested message gets depth - 1, so a
        // negative value means the limit was passed.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                OneOf<Acknowledgement.AcknowledgementsOneOfType> temp_acknowledgements = ACKNOWLEDGEMENTS_UNSET;
                for (JSONParser.PairContext kvPair : objContext.pair()) {
                    switch (kvPair.STRING().getText()) {
                        // Each matching key replaces the earlier value, so when both keys appear,
                        // the last one in the object wins; nested objects are parsed with
                        // strictMode false whatever the caller passed.
                        case "blockAck" -> temp_acknowledgements = new OneOf<>(Acknowledgement.AcknowledgementsOneOfType.BLOCK_ACK,
                                    BlockAcknowledgement.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, depth - 1));
                        case "itemAck" -> temp_acknowledgements = new OneOf<>(Acknowledgement.AcknowledgementsOneOfType.ITEM_ACK ,
                                    ItemAcknowledgement.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, depth - 1));
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new Acknowledgement( temp_acknowledgements);
            } catch (final Exception ex) {
                // Any failure, including UnknownFieldException and errors from nested parses, is
                // rethrown wrapped in a ParseException.
                throw new ParseException(ex);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final Acknowledgement acknowledgement, final String ind, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace carries no indent, while the closing brace always
        // gets ind; with the oneof UNSET and ind empty the result is just "{\n}".
        sb.append(inline ? "{\n" : ind + "{\n");
        final String tabs = ind + "  ";
        final List<String> fieldJsonEntries = new ArrayList<>();
        if (acknowledgement.acknowledgements().kind() == Acknowledgement.AcknowledgementsOneOfType.BLOCK_ACK) {
            fieldJsonEntries.add(JsonTools.field(tabs, "blockAck", BlockAcknowledgement.JSON, acknowledgement.blockAck()));
        }
        if (acknowledgement.acknowledgements().kind() == Acknowledgement.AcknowledgementsOneOfType.ITEM_ACK) {
            fieldJsonEntries.add(JsonTools.field(tabs, "itemAck", ItemAcknowledgement.JSON, acknowledgement.itemAck()));
        }
        if (!fieldJsonEntries.isEmpty()) {
            sb.append(tabs);
            // Entries are joined by a comma, a newline and the deeper indent, though at most one
            // entry can exist because the two kinds exclude each other.
            sb.append(String.join(",\n" + tabs, fieldJsonEntries));
            sb.append("\n");
        }
        sb.append(ind + "}");
        return sb.toString();
    }
}

/*
 * Converts GossipKnownTips, whose only field is the repeated boolean knownTips, to and from JSON.
 * parse reads a JSON array of booleans from the object's key/value pairs into a list. toJSON
 * writes that list through JsonTools.arrayField using the schema's KNOWN_TIPS definition, and
 * leaves the key out entirely when the list is empty.
 */
package com.evnovia.hapi.platform.message.codec;

import com.evnovia.hapi.platform.message.GossipKnownTips;
import com.evnovia.hapi.platform.message.schema.GossipKnownTipsSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for GossipKnownTips.
 */
public final class GossipKnownTipsJsonCodec extends JsonCodec<GossipKnownTips> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public GossipKnownTips parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth) throws ParseException {
        // The depth check comes first; the field holds plain booleans, so nothing nested is
        // parsed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // field values
            List<Boolean> knownTips = Collections.emptyList();
            
            // iterate over json tree to find fields
            for(var kvPair : root.pair()) {
                switch(kvPair.STRING().getText()) {
                    // Each array element goes through JsonTools.parseBoolean into a list built by
                    // Stream.toList(); a repeated key replaces the earlier list, and an absent key
                    // keeps the empty default.
                    case "knownTips" -> knownTips = kvPair.value().arr().value().stream().map(kv -> JsonTools.parseBoolean(kv)).toList();
                    default -> { if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            return new com.evnovia.hapi.platform.message.GossipKnownTips(
                knownTips);
        } catch (final Exception ex) {
            // Any failure, including a strict-mode unknown key or a non-boolean element, is
            // rethrown wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull com.evnovia.hapi.platform.message.GossipKnownTips data, String indent, boolean inline){
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // An empty list is omitted, which parse reads back as the same empty default.
        if (!data.knownTips().isEmpty())
            fields.add(JsonTools.arrayField("knownTips", GossipKnownTipsSchema.KNOWN_TIPS, data.knownTips()));
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}

/*
 * Converts GossipEvent to and from JSON text. parseImpl walks the key/value pairs of an already
 * parsed JSON object and fills one local per field, handing the nested eventCore to EventCore.JSON
 * and each parents entry to EventDescriptor.JSON one depth level lower. toJSONImpl builds the text
 * by hand and leaves out any field that is null or empty.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventCore;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.hapi.platform.event.GossipEvent;
import com.evnovia.hapi.platform.event.schema.GossipEventSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The JSON codec for the GossipEvent object.
 */
public final class GossipEventJsonCodec extends JsonCodec<GossipEvent> {


    /**
     * Parses a GossipEvent object from the JSON input.
     *
     * @param input Input to read the PBJ object from
     * @param strictMode When true, the parser will be strict and fail if the input contains an unknown field.
     *                   When false, unknown fields are ignored.
     * @param maxDepth Specifies how deep the input process should traverse into the inner objects.
     * @param maxSize Maximum size allowed for a single field value or list.
     * @return A parsed GossipEvent object.
     * @throws ParseException If an unknown field or illegal value is encountered.
     */
    @NonNull
    @Override
    protected final GossipEvent parseImpl(
            @Nullable JSONParser.ObjContext input, boolean strictMode,  int maxDepth, int maxSize) throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting
        // went past the caller's limit.
        if(maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults stand when a key is absent; if a key appears twice, the later value
            // wins.
            EventCore eventCore = null;
            Bytes signature = Bytes.EMPTY;
            List<Bytes> transactions = Collections.emptyList();
            List<EventDescriptor> parents = Collections.emptyList();
            for (final var kv: input.pair()){
                switch (JsonTools.toJsonFieldName(kv.STRING().getText())) {
                    // The nested core is always parsed with strict mode off, whatever strictMode
                    // this call received.
                    case "eventCore" -> eventCore = EventCore.JSON
                            .parse(kv.value().getChild(JSONParser.ObjContext.class,0), false,  maxDepth - 1, maxSize);
                    // Base64 text is longer than the bytes it encodes, so the text limit is twice
                    // maxSize. When maxSize is at least Integer.MAX_VALUE / 2, doubling would
                    // overflow an int, so the limit becomes Integer.MAX_VALUE instead.
                    case "signature" -> signature = Bytes.fromBase64(JsonTools.checkSize("signature",
                            kv.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The array's element count is checked against maxSize first, then each
                    // element's base64 string is checked against the doubled limit.
                    case "transactions" -> transactions = JsonTools.checkSize("transactions",
                                    kv.value().arr().value(), maxSize)
                            .stream().map(
                                    v -> Bytes.fromBase64(JsonTools.checkSize("transactions",
                                            v.STRING().getText(),
                                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE))
                                    ).toList();
                    // The array length is checked against maxSize before each object is parsed one
                    // level deeper.
                    case "parents" -> parents = JsonTools.parseObjArray(
                            JsonTools.checkSize("parents",
                                    kv.value().arr().value(), maxSize),
                            EventDescriptor.JSON, maxDepth - 1, maxSize);
                    // Unknown keys are skipped silently unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kv.STRING().getText());
                        }
                    }
                }
            }
            return new GossipEvent(eventCore, signature, transactions, parents);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including ParseException and
            // UnknownFieldException thrown inside the loop or by nested parses.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final GossipEvent data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the brace gets no leading indent, so the object can follow a key on the
        // same line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.eventCore() != null) {
            fieldLines.add(JsonTools.field(childIndent, "eventCore", EventCore.JSON, data.eventCore()));
        }
        // An empty or null signature is left out, matching the parser's Bytes.EMPTY default.
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0) {
            fieldLines.add(JsonTools.field("signature", data.signature()));
        }
        if (!data.transactions().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("transactions", GossipEventSchema.TRANSACTIONS, data.transactions()));
        }
        if (!data.parents().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "parents", EventDescriptor.JSON, data.parents()));
        }
        // Field lines are joined with a comma, a newline and the child indent. With no fields, the
        // output is just the opening brace, a newline, the indent and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}

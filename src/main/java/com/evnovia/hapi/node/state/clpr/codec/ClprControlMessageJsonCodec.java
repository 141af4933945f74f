package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprConfigUpdate;
import com.evnovia.hapi.node.state.clpr.ClprControlMessage;
import com.evnovia.hapi.node.state.clpr.ClprControlMessage.PayloadOneOfType;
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

/** JSON codec for {@link ClprControlMessage}. */
public final class ClprControlMessageJsonCodec extends JsonCodec<ClprControlMessage> {
    /**
     * Shared sentinel for an unset payload. Parsing starts from it, so an object without
     * "configUpdate" yields an unset payload.
     */
    public static final OneOf<PayloadOneOfType> PAYLOAD_UNSET = new OneOf<>(PayloadOneOfType.UNSET, null);

    /**
     * Parse from a JSON object.
     *
     * @param root The root JSON token to parse.
     * @param strictMode If true, the parser will throw an exception if it encounters an unknown field.
     * @param maxDepth The maximum depth of nested messages to parse.
     * @param maxSize The maximum size of the object to parse.
     * @return The parsed object.
     * @throws ParseException If the object cannot be parsed.
     */
    @NonNull
    @Override
    protected final ClprControlMessage parseImpl(
            @Nullable final JSONParser.ObjContext root,
            boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            OneOf<PayloadOneOfType> temp_payload = PAYLOAD_UNSET;
            // If "configUpdate" appears more than once, the last occurrence wins. The nested parse
            // always passes false for strict mode and uses maxDepth - 1.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "configUpdate" -> temp_payload = new OneOf<>(PayloadOneOfType.CONFIG_UPDATE, ClprConfigUpdate.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    } // ignore
                }
            }
            return new ClprControlMessage(temp_payload);
        } catch (Exception ex) {
            // Every exception is wrapped here, including a ParseException thrown by the nested
            // parse.
            throw new ParseException(ex);
        }
    }

    /*
     * Converts the object into the textual JSON.
     *
     * @param data - Data object to convert.
     * @param indent - Current indent.
     * @param inline - If true, object will be placed inline.
     * @return JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull final ClprControlMessage data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // With inline set, the opening brace gets no indent. An unset payload yields only the
        // braces; for example, an empty indent gives "{\n}".
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.payload().kind() == PayloadOneOfType.CONFIG_UPDATE) {
            fieldLines.add(JsonTools.field(childIndent, "configUpdate", ClprConfigUpdate.JSON, data.configUpdate()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}

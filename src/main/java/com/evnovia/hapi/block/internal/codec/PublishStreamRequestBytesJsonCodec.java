/*
 * Converts a publish-stream request between a JSON object tree and JSON text; its payload is a
 * one-of choice between block items, an end-of-stream message and an end-of-block marker. Parsing
 * keeps a single OneOf value and replaces it for each recognized key, so the last such key in the
 * object wins. Each payload is parsed by its own codec one level deeper. Writing checks the one-of
 * kind and emits the single matching field, while an unset request prints as an object with no
 * fields.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockItemSetBytes;
import com.evnovia.hapi.block.internal.EndStreamBytes;
import com.evnovia.hapi.block.internal.PublishStreamRequestBytes;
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

import org.selvenix.block.api.BlockEnd;

public final class PublishStreamRequestBytesJsonCodec extends JsonCodec<PublishStreamRequestBytes> {

    /**
     * Sentinel for "no payload chosen"; parsing starts from it, so an object with none of the
     * three keys yields an unset request.
     */
    public static final OneOf<PublishStreamRequestBytes.RequestOneOfType> REQUEST_UNSET =
        new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.UNSET, null);

    @Override
    @NonNull
    protected final PublishStreamRequestBytes parseImpl(
            @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth shrinks by one per nested message, so a negative value means the caller's
        // nesting limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            OneOf<PublishStreamRequestBytes.RequestOneOfType> temp_request = REQUEST_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The payload is the object value of this pair. It is always parsed with
                    // strictMode false, so unknown keys inside it are ignored even when the outer
                    // parse is strict.
                    case "blockItems" -> temp_request = new OneOf<>(
                            PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS,
                            BlockItemSetBytes.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));

                    // As with blockItems, a later payload key overwrites whatever was chosen
                    // before it; no duplicate check is made here.
                    case "endStream" -> temp_request = new OneOf<>(
                            PublishStreamRequestBytes.RequestOneOfType.END_STREAM,
                            EndStreamBytes.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));

                    case "endOfBlock" -> temp_request = new OneOf<>(
                            PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK,
                            BlockEnd.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));

                    // Unknown top-level keys fail only in strict mode and are otherwise skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new PublishStreamRequestBytes(
                    temp_request);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
        @NonNull PublishStreamRequestBytes data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace continues the caller's current line and gets no indent, but the
        // closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // kind holds one value, so at most one of these three checks adds a field.
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS) {
            fieldLines.add(JsonTools.field(childIndent, "blockItems",
                BlockItemSetBytes.JSON, data.blockItems()));
        }
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_STREAM) {
            fieldLines.add(JsonTools.field(childIndent, "endStream",
                EndStreamBytes.JSON, data.endStream()));
        }
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK) {
            fieldLines.add(JsonTools.field(childIndent, "endOfBlock",
                BlockEnd.JSON, data.endOfBlock()));
        }

        // With an unset request fieldLines is empty and the output is just the two braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}

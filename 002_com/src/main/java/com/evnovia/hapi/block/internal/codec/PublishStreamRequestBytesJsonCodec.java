/*
 * Converts a PublishStreamRequestBytes to and from JSON. The message is a one-of that holds at
 * most one of three things: a block item set, an end-of-stream message or a block end. parse walks
 * the keys of the JSON object and hands each recognized value to the nested type's own JSON codec,
 * one level deeper. toJSON writes only the member the one-of currently holds. REQUEST_UNSET is the
 * starting state, so an object with no recognized key yields an unset request.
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

public final class PublishStreamRequestBytesJsonCodec implements JsonCodec<PublishStreamRequestBytes> {
    @Override
    @NonNull
    public PublishStreamRequestBytes parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Depth is checked before any key is read, and each nested parse gets maxDepth - 1. With
        // maxDepth 0, this object is accepted but a nested member is parsed at -1 and rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<PublishStreamRequestBytes.RequestOneOfType> request = REQUEST_UNSET;
            // Keys are handled in document order and each recognized one replaces request, so if
            // several one-of keys appear the last one wins. A null root fails here and surfaces as
            // a ParseException from the catch below.
            for (final JSONParser.PairContext kvPair: root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // The member's value is taken as the first object child of the JSON value and
                    // parsed by the nested type's codec.
                    case "blockItems" -> request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS,
                                BlockItemSetBytes.JSON.parse(kvPair.value()
                                    .getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize));
                    case "endStream" -> request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.END_STREAM,
                                EndStreamBytes.JSON.parse(kvPair.value()
                                    .getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize));
                    case "endOfBlock" -> request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK,
                                BlockEnd.JSON.parse(kvPair.value()
                                    .getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth - 1, maxSize));
                    // Unrecognized keys fail only in strict mode; otherwise they are skipped and
                    // leave request unchanged.
                    default -> {
                        if(strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new PublishStreamRequestBytes(request);
        } catch (final Exception ex){
            // Every failure is wrapped in a new ParseException, including a ParseException thrown
            // by a nested codec.
            throw new ParseException(ex);
        }
    }


    /** Unset value of the request one-of */
    public static final OneOf<PublishStreamRequestBytes.RequestOneOfType> REQUEST_UNSET = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.UNSET, null);

    @Override
    public String toJSON(@NonNull PublishStreamRequestBytes data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace is not indented, for use after a key on the same
        // line; the closing brace always takes indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent +"  ";
        List<String> fieldLines = new ArrayList<>();
        // The kind holds a single value, so at most one of these three checks adds a line. An
        // unset request yields only an opening brace, a newline and the closing brace.
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS) {
            fieldLines.add(JsonTools.field(childIndent, "blockItems", BlockItemSetBytes.JSON, data.blockItems()));
        }
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_STREAM) {
            fieldLines.add(JsonTools.field(childIndent, "endStream", EndStreamBytes.JSON, data.endStream()));
        }
        if (data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK) {
            fieldLines.add(JsonTools.field(childIndent, "endOfBlock", BlockEnd.JSON, data.endOfBlock()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are joined with a comma, a newline and the child indent, so each field sits on
            // its own indented line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}

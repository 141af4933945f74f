package com.evnovia.hapi.node.state.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.state.hooks.LambdaSlotKey;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link LambdaSlotKey}.
 */
public final class LambdaSlotKeyJsonCodec extends JsonCodec<LambdaSlotKey> {
	/**
	 * Create a new instance of this codec.
	 */
	public LambdaSlotKeyJsonCodec() {
	}

	/**
     * Parses an object from JSON input.
     *
     * @param objRoot The parsed JSON object to read from
     * @param strictMode When {@code true} objects will be strictly parsed, and will throw if
     *     unrecognized JSON fields occur. If {@code false}, then JSON fields ignored.
     * @param maxDepth The maximum nesting level to prevent malicious payloads from causing stack
     *     overflows.
     * @return The parsed data
     * @throws ParseException If parsing fails
     */
	@Override
	@NonNull	
	public LambdaSlotKey parse(@Nullable JSONParser.ObjContext objRoot, final boolean strictMode, final int maxDepth) throws ParseException {
        // The nested hookId is parsed with maxDepth - 1, so excessive nesting fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            HookId temp_hook_id = null;
            Bytes temp_key = Bytes.EMPTY;
            // A repeated key overwrites the earlier value. Unknown keys are ignored unless
            // strictMode is set.
            for (final JSONParser.PairContext kvPair : objRoot.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "hookId" ->  temp_hook_id = HookId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth - 1);
                    // In JSON the key is carried as a base64 string.
                    case "key" ->  temp_key = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new LambdaSlotKey(
			temp_hook_id, temp_key);
        } catch (Exception ex) {
            // Every exception, including a ParseException from the nested hookId parse, is wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
	}

	/**
     * Write the data to JSON format. The resulting data will start with a left brace and end with a
     * right brace. The field names and values are delimited by colons, and fields are delimited by
     * commas.
     *
     * @param data The data to write.
     * @param indent The indent at this level
     * @param inline when {@code true} the starting brace is not indented
     * @return String containing JSON
     */
	@Override
	public String toJSON(@NonNull final LambdaSlotKey data, final String indent, final boolean inline) {
		StringBuilder sb = new StringBuilder();
		// With inline true the opening brace carries no indent, but the closing brace still does.
		sb.append(inline ? "{\n" : indent +"{\n");
		final String innerIndent = indent +"  ";
		List<String> fields = new ArrayList<>();
		if(data.hookId() != null) {
			fields.add(JsonTools.field(innerIndent, "hookId", HookId.JSON, data.hookId()));
		}

		// A null hookId and an empty key are omitted, so a default value with empty indent prints
		// as "{\n}".
		if(data.key() != Bytes.EMPTY && data.key() != null && data.key().length()>0) {
			fields.add(JsonTools.field("key", data.key()));
		}

        if (!fields.isEmpty()) {
            sb.append(innerIndent);
            sb.append(String.join(",\n"+innerIndent, fields));
            sb.append("\n");
        }
		sb.append(indent +"}");
		return sb.toString();
	}
}

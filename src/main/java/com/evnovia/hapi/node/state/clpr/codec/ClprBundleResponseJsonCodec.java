package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprBundleResponse;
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
 * Native JSON codec for implementing conversion of {@link ClprBundleResponse} to
 * and from JSON.
 */
public final class ClprBundleResponseJsonCodec extends JsonCodec<ClprBundleResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ClprBundleResponse parseImpl(@Nullable final JSONParser.ObjContext objc, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Stays empty when the key is absent, which matches the protobuf default for bytes.
            Bytes temp_bundle_payload = Bytes.EMPTY;

            // Keys are handled in input order, so a repeated key overwrites the earlier value.
            for (final JSONParser.PairContext kvPair : objc.pair()){
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    case "bundlePayload" -> {
                        // Base64 text runs about 4/3 of the decoded length, so the text limit is
                        // twice maxSize. For example, a maxSize of 1000 allows 2000 characters. At
                        // or above Integer.MAX_VALUE/2 doubling would overflow negative, so the
                        // limit is capped there.
                        temp_bundle_payload = Bytes.fromBase64(JsonTools.checkSize("bundle_payload", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? 2 * maxSize : Integer.MAX_VALUE));
                    }
                    default -> {
                        // Outside strict mode, unknown keys are silently ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ClprBundleResponse(temp_bundle_payload);
        } catch (Exception ex) {
            // Every failure, an unknown-field error included, reaches the caller as a
            // ParseException.
            throw new ParseException(ex);
        }
    }


    /**
     * Internal method to convert a {@link ClprBundleResponse} data object to a
     * JSON string.
     * @param data The data to write to json.
     * @param indent The current indent level as a string, used for pretty printing
     * @param inline If true the opening brace is not indented
     */
    @SuppressWarnings({"DuplicatedCode", "PointlessBooleanExpression", "ConstantConditions"})
    @Override
    protected String toJSONImpl(@NonNull final ClprBundleResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent +  "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null or zero-length payload is omitted, so a default record prints as just "{\n}" when
        // the indent is empty.
        if (data.bundlePayload() != Bytes.EMPTY && data.bundlePayload() != null && data.bundlePayload().length() > 0) {
            fieldLines.add(JsonTools.field("bundlePayload", data.bundlePayload()));
        }
        if (!fieldLines.isEmpty()) {
            // add Data items.
            sb.append(childIndent);
            // Fields are separated by a comma and newline, each at childIndent, with no trailing
            // comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}

package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.node.state.history.WrapsPhase;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implemented to facilitate the JsonCodec&lt;HistoryProofKeyPublicationTransactionBody&gt; associated to
 * the com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody class.
 */
public final class HistoryProofKeyPublicationTransactionBodyJsonCodec extends JsonCodec<HistoryProofKeyPublicationTransactionBody> {

    /**
     * Empty OneOf set to unset
     */
    public static final OneOf<HistoryProofKeyPublicationTransactionBody.DataOneOfType> DATA_UNSET =
            new OneOf<>(HistoryProofKeyPublicationTransactionBody.DataOneOfType.UNSET, null);

    /**
     * JSON parsing for objects of type HistoryProofKeyPublicationTransactionBody
     *
     * @param objectContext The parsed JSON object context
     * @param strictMode if {@code true}, an attempt to parse data with an unknown field will
     *                   result in a {@link ParseException}.
     * @param maxDepth The maximum depth of nested messages that can be parsed
     * @param maxSize The maximum size of the object
     * @return The parsed object; fields missing from the JSON keep their default values
     * @throws ParseException If the object cannot be parsed.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public HistoryProofKeyPublicationTransactionBody parse(final @Nullable JSONParser.ObjContext objectContext,
            boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<HistoryProofKeyPublicationTransactionBody.DataOneOfType> data = DATA_UNSET;

            long constructionId = 0L;
            // phase starts at protobuf ordinal 0, the same value toJSON leaves out.
            WrapsPhase phase = WrapsPhase.fromProtobufOrdinal(0);

            for (JSONParser.PairContext jsonPair: objectContext.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(jsonPair.STRING().getText());
                switch(fieldName) {
                    // The base64 text is capped at twice maxSize characters, which covers base64's
                    // 4-to-3 expansion. The ternary avoids int overflow: a maxSize of 1000 allows
                    // 2000 characters, and any maxSize at or above Integer.MAX_VALUE / 2 caps at
                    // Integer.MAX_VALUE. proofKey and wrapsMessage share the data oneof, so if
                    // both appear the later pair wins.
                    case "proofKey" -> data = new
                            OneOf<>(HistoryProofKeyPublicationTransactionBody.DataOneOfType.PROOF_KEY,
                            Bytes.fromBase64(JsonTools.checkSize("proof_key",
                                    jsonPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "wrapsMessage" -> data = new
                            OneOf<>(HistoryProofKeyPublicationTransactionBody.DataOneOfType.WRAPS_MESSAGE,
                            Bytes.fromBase64(JsonTools.checkSize("wraps_message",
                                    jsonPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "constructionId" -> constructionId = JsonTools.parseLong(jsonPair.value());
                    case "phase" -> phase = WrapsPhase.fromString(jsonPair.value().STRING().getText());
                    default -> {
                        // Outside strict mode unknown names are dropped, since this codec keeps no
                        // unknown fields.
                        if (strictMode)  throw new UnknownFieldException(jsonPair.STRING().getText());
                    }
                }
            }

            return new HistoryProofKeyPublicationTransactionBody(
                    data,
                constructionId,
                phase
            );
        } catch (Exception ex) {
            // Every failure is rethrown as a new ParseException wrapping the original, including
            // UnknownFieldException and ParseException itself.
            throw new ParseException(ex);
        }
    }

    /**
     * Write JSON object representing the data object
     *
     * @param data The data to write as JSON
     * @param indent The current indentation prefix for attributes
     * @param inline If true we are already inline
     * @return String of JSON object
     */
    @SuppressWarnings({"UnnecessaryToStringCall", "StringConcatenationInLoop"})
    @Override
    public String toJSON(@NonNull HistoryProofKeyPublicationTransactionBody data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent; the closing brace is always indented.
        sb.append(inline? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";

        List<String> fields = new ArrayList<>();

        // Only the set oneof member is written, and an UNSET oneof writes neither key.
        if (data.data().kind() == HistoryProofKeyPublicationTransactionBody.DataOneOfType.PROOF_KEY) {
            fields.add(JsonTools.field("proofKey", data.proofKey()));
        }
        if (data.data().kind() == HistoryProofKeyPublicationTransactionBody.DataOneOfType.WRAPS_MESSAGE) {
            fields.add(JsonTools.field("wrapsMessage", data.wrapsMessage()));
        }
        // Values equal to their defaults are omitted, so parsing the output restores them as
        // defaults.
        if (data.constructionId() != 0L) fields.add(JsonTools.field("constructionId", data.constructionId()));
        if (data.phase() != WrapsPhase.fromProtobufOrdinal(0))
            fields.add(JsonTools.field("phase", data.phase().protoName()));

        // Joining with a comma, newline and indent puts commas only between fields. An object with
        // no fields prints as the opening brace, a newline and the closing brace.
        if(!fields.isEmpty()) { // we added some lines so add end previous line
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}

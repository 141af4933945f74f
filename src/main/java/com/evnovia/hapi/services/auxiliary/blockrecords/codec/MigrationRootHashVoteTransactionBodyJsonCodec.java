/*
 * Converts a MigrationRootHashVoteTransactionBody to and from JSON text, where the JSON keys are
 * the camel-case forms of the three proto fields. parseImpl walks the key/value pairs of an
 * already parsed JSON object tree, starting each field at its proto default and overwriting it
 * when its key appears. toJSONImpl writes only the fields that differ from those defaults, one per
 * line, indented two spaces deeper than the caller's indent.
 */
package com.evnovia.hapi.services.auxiliary.blockrecords.codec;

import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.blockrecords.schema.MigrationRootHashVoteTransactionBodySchema;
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
 * Json Codec for {@link MigrationRootHashVoteTransactionBody} model object.
 *
 */
public final class MigrationRootHashVoteTransactionBodyJsonCodec extends JsonCodec<MigrationRootHashVoteTransactionBody> {

    /**
     * Parse from a "json" like object tree structure.
     *
     * @param object The source JSON tree object
     * @param strictMode When true any unknown fields will throw a parse exception, when false unknown fields will be
     *                   skipped.
     * @return Parsed instance of model object.
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    protected final MigrationRootHashVoteTransactionBody parseImpl(@Nullable JSONParser.ObjContext object, final boolean strictMode,final int maxDepth,
        final int maxSize) throws ParseException {
        // A negative depth means the nesting budget passed down by callers is used up, so parsing
        // stops before touching the object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure inside this block, including an unknown key in strict mode or bad base64,
        // comes out wrapped in a ParseException.
        try {
            // define fields and set up defaults
            Bytes temp_previous_wrapped_record_block_root_hash = Bytes.EMPTY;
            // Keys missing from the JSON keep these defaults, which match the values toJSONImpl
            // leaves out, so a round trip restores them.
            List<Bytes> temp_wrapped_intermediate_previous_block_root_hashes = Collections.emptyList();
            long temp_wrapped_intermediate_block_roots_leaf_count = 0L;
            // iterate over object tree
            for (final var kvPair : object.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The size limit passed for the base64 text is twice maxSize, for example 2000
                    // characters when maxSize is 1000; when doubling would overflow an int,
                    // Integer.MAX_VALUE is used instead.
                    case "previousWrappedRecordBlockRootHash" -> temp_previous_wrapped_record_block_root_hash = Bytes.fromBase64(JsonTools.checkSize("previous_wrapped_record_block_root_hash",kvPair.value().STRING().getText(),  maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The array length is checked against maxSize, and each element's text is
                    // checked against the same doubled limit before it is decoded; the resulting
                    // list comes from toList and cannot be modified.
                    case "wrappedIntermediatePreviousBlockRootHashes" -> temp_wrapped_intermediate_previous_block_root_hashes = JsonTools.checkSize("wrapped_intermediate_previous_block_root_hashes",kvPair.value().arr().value(),  maxSize).stream().map( v -> Bytes.fromBase64(JsonTools.checkSize("wrapped_intermediate_previous_block_root_hashes",v.STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE))).toList();
                    case "wrappedIntermediateBlockRootsLeafCount" -> temp_wrapped_intermediate_block_roots_leaf_count = JsonTools.parseLong(kvPair.value());
                    // In lenient mode an unrecognised key is ignored and the loop moves on to the
                    // next pair.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build return
            return new MigrationRootHashVoteTransactionBody(temp_previous_wrapped_record_block_root_hash,
                temp_wrapped_intermediate_previous_block_root_hashes, temp_wrapped_intermediate_block_roots_leaf_count);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull MigrationRootHashVoteTransactionBody data, String indent,
            boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace follows text already on the caller's line, so no
        // indent goes before it.
        sb.append(inline ? "{\n" : indent +  "{\n");

        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The hash is written only when it is present and non-empty, so an empty value is left out
        // the same way the parser's default would be.
        if(data.previousWrappedRecordBlockRootHash() != Bytes.EMPTY &&
            	data.previousWrappedRecordBlockRootHash() != null &&
            	data.previousWrappedRecordBlockRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("previousWrappedRecordBlockRootHash",data.previousWrappedRecordBlockRootHash()));
        }
        if(!data.wrappedIntermediatePreviousBlockRootHashes().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("wrappedIntermediatePreviousBlockRootHashes", MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES,data.wrappedIntermediatePreviousBlockRootHashes()));
        }
        if(data.wrappedIntermediateBlockRootsLeafCount() != 0L) {
            fieldLines.add(JsonTools.field("wrappedIntermediateBlockRootsLeafCount",data.wrappedIntermediateBlockRootsLeafCount()));
        }

        // With no fields the result is just the braces, for example "{\n}" at an empty indent;
        // otherwise the fields are joined by commas, each on its own indented line.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent,fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}

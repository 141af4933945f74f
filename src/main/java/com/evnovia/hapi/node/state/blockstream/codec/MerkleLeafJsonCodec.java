/*
 * Converts a MerkleLeaf to and from JSON text; the leaf holds at most one of three byte-valued
 * content choices. parse walks the key/value pairs of an already parsed JSON object, decodes each
 * recognised base64 string into Bytes, and keeps the last choice it sees. toJSON writes only the
 * active choice, so a leaf with unset content renders as an empty object. The two methods share
 * nothing but the CONTENT_UNSET constant.
 */
package com.evnovia.hapi.node.state.blockstream.codec;

import com.evnovia.hapi.node.state.blockstream.MerkleLeaf;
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
 * JSON Codec for MerkleLeaf
 */
public final class MerkleLeafJsonCodec extends JsonCodec<MerkleLeaf> {

    // =================================================================================================================
    // OneOf Type constants

    /** Not set / empty instance of oneOf content, used by default field values. */
    public static final OneOf<MerkleLeaf.ContentOneOfType> CONTENT_UNSET =
            new OneOf<>(MerkleLeaf.ContentOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public MerkleLeaf parse(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // This check sits outside the try block, so this ParseException reaches the caller as is
        // rather than being wrapped by the catch below.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting from the unset constant means an object with none of the three keys yields
            // a leaf with unset content. If several content keys appear, each one replaces the
            // previous, so the last key in object order wins.
            OneOf<MerkleLeaf.ContentOneOfType> temp_content = CONTENT_UNSET;
            for (JSONParser.PairContext kvPair : json.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The text limit given to checkSize is twice maxSize, because base64 text is
                    // longer than the bytes it encodes. It is capped at Integer.MAX_VALUE when
                    // doubling would overflow: maxSize 1000 allows 2000 characters, while any
                    // maxSize of at least Integer.MAX_VALUE / 2 allows Integer.MAX_VALUE.
                    case "blockConsensusTimestamp" -> temp_content = new OneOf<>(
                            MerkleLeaf.ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP,
                            Bytes.fromBase64(JsonTools.checkSize(
                                    "block_consensus_timestamp",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "blockItem" -> temp_content = new OneOf<>(
                            MerkleLeaf.ContentOneOfType.BLOCK_ITEM,
                            Bytes.fromBase64(JsonTools.checkSize(
                                    "block_item",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "stateItem" -> temp_content = new OneOf<>(
                            MerkleLeaf.ContentOneOfType.STATE_ITEM,
                            Bytes.fromBase64(JsonTools.checkSize(
                                    "state_item",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE)));
                    // Unrecognised keys fail the parse only in strict mode; otherwise they are
                    // dropped and nothing of them is kept on the leaf.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new MerkleLeaf(
                    temp_content
            );
        } catch (Exception e) {
            // Any failure inside the loop is wrapped here, including the strict-mode unknown key
            // and bad base64 text.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final MerkleLeaf data, final String indent, final boolean inline) {
        // With inline set, the opening brace follows the caller's text directly; otherwise it is
        // prefixed with indent. The closing brace always gets indent.
        final StringBuilder sb = new StringBuilder();
        // open object
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        // non default fields
        List<String> fieldLines = new ArrayList<>();
        // Content is a oneOf, so at most one of these three checks adds a line, and unset content
        // adds none.
        if (data.content().kind() == MerkleLeaf.ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP) {
            fieldLines.add(JsonTools.field ("blockConsensusTimestamp", data.blockConsensusTimestamp()));
        }
        if (data.content().kind() == MerkleLeaf.ContentOneOfType.BLOCK_ITEM) {
            fieldLines.add(JsonTools.field ("blockItem", data.blockItem()));
        }
        if (data.content().kind() == MerkleLeaf.ContentOneOfType.STATE_ITEM) {
            fieldLines.add(JsonTools.field ("stateItem", data.stateItem()));
        }
        // Skipping an empty list keeps a blank line out of the output: an unset leaf with indent
        // "" prints "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // close object
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Converts PendingProof records to and from JSON. parse reads the pairs of an already-parsed JSON
 * object into local defaults (zero, Bytes.EMPTY, a null timestamp, an empty list) and builds one
 * record at the end. It hands the timestamp sub-object to Timestamp.JSON and the sibling-hash
 * array to MerkleSiblingHash.JSON, each with one less unit of depth. toJSON writes only fields
 * that differ from those defaults and delegates nested values to the same two codecs, one indent
 * level deeper.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.node.internal.network.PendingProof;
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

public final class PendingProofJsonCodec extends JsonCodec<PendingProof> {
    @NonNull
    public PendingProof parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested parsers receive maxDepth - 1, so each level of nesting uses up one unit of this
        // budget, and a negative value is refused here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long tempBlock = 0L;
            Bytes tempBlockHash = Bytes.EMPTY;
            Bytes tempStartOfBlockStateRootHash = Bytes.EMPTY;
            Bytes tempPreviousBlockHash = Bytes.EMPTY;
            // Stays null when the key is absent; toJSON then leaves the field out.
            Timestamp tempBlockTimestamp = null;
            // An absent array leaves an empty list rather than null, which toJSON relies on when
            // it calls isEmpty().
            List<MerkleSiblingHash> tempSiblingHashesFromPrevBlockRoot = Collections.emptyList();

            for (var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "block" -> tempBlock = JsonTools.parseLong(kvPair.value());
                    // Uses the same doubled, overflow-capped limit on base64 text as the other
                    // byte fields: maxSize 1000 allows 2000 characters.
                    case "blockHash" ->
                        tempBlockHash = Bytes.fromBase64(JsonTools.checkSize(
                                "block_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "startOfBlockStateRootHash" ->
                        tempStartOfBlockStateRootHash =
                                Bytes.fromBase64(JsonTools.checkSize(
                                        "start_of_block_state_root_hash",
                                        kvPair.value().STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "previousBlockHash" ->
                        tempPreviousBlockHash = Bytes.fromBase64(JsonTools.checkSize(
                                "previous_block_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The value's first child is taken as the object node. It is parsed with
                    // strictMode passed as false whatever this call's own setting is, and with the
                    // depth reduced by one.
                    case "blockTimestamp" ->
                        // Parsing message sub-object
                        tempBlockTimestamp = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    // The array's value list is checked by JsonTools.checkSize against maxSize,
                    // not doubled as it is for the base64 strings. Its elements are then parsed
                    // with MerkleSiblingHash.JSON at one less depth.
                    case "siblingHashesFromPrevBlockRoot" ->
                        tempSiblingHashesFromPrevBlockRoot = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "sibling_hashes_from_prev_block_root", kvPair.value().arr().value(), maxSize),
                                MerkleSiblingHash.JSON,
                                maxDepth - 1,
                                maxSize);
                    // Unrecognized keys are ignored unless strictMode is set; only this top level
                    // follows strictMode.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new PendingProof(
                    tempBlock,
                    tempBlockHash,
                    tempStartOfBlockStateRootHash,
                    tempPreviousBlockHash,
                    tempBlockTimestamp,
                    tempSiblingHashesFromPrevBlockRoot);
        } catch (final Exception ex) {
            // Every failure, including one from a nested parser or a null root, reaches the caller
            // as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * The opening brace is unindented when inline is true. The closing brace always takes indent,
     * and members take indent plus two spaces.
     */
    public String toJSON(@NonNull final PendingProof data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero block number and zero-length hashes are omitted, matching the defaults parse
        // fills in for absent keys.
        if (data.block() != 0L) fieldLines.add(JsonTools.field("block", data.block()));
        if (data.blockHash() != Bytes.EMPTY && data.blockHash() != null && data.blockHash().length() > 0L)
            fieldLines.add(JsonTools.field("blockHash", data.blockHash()));
        if (data.startOfBlockStateRootHash() != Bytes.EMPTY
                && data.startOfBlockStateRootHash() != null
                && data.startOfBlockStateRootHash().length() > 0L)
            fieldLines.add(JsonTools.field("startOfBlockStateRootHash", data.startOfBlockStateRootHash()));
        if (data.previousBlockHash() != Bytes.EMPTY
                && data.previousBlockHash() != null
                && data.previousBlockHash().length() > 0L)
            fieldLines.add(JsonTools.field("previousBlockHash", data.previousBlockHash()));
        // The nested codec is given childIndent so the sub-object's closing brace lines up with
        // the member lines.
        if (data.blockTimestamp() != null)
            // Message sub-object
            fieldLines.add(JsonTools.field(childIndent, "blockTimestamp", Timestamp.JSON, data.blockTimestamp()));
        // An empty list is omitted entirely rather than written as an empty array.
        if (!data.siblingHashesFromPrevBlockRoot().isEmpty())
            // Message list field to JSON text
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "siblingHashesFromPrevBlockRoot", MerkleSiblingHash.JSON, data.siblingHashesFromPrevBlockRoot()));
        // With no members set, the result is just "{", a newline, indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    };
}

/*
 * Converts a BlockProof message to and from JSON text. parse walks the key/value pairs of an
 * already parsed JSON object and fills local defaults, then builds the record once at the end. The
 * nested siblingHashes entries and verificationKeyProof are handed to the MerkleSiblingHash and
 * ChainOfTrustProof codecs with one less level of allowed depth. toJSON does the reverse: it
 * writes only fields that differ from their defaults and joins them with newline and indent.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.ChainOfTrustProof;
import com.evnovia.hapi.block.stream.MerkleSiblingHash;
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

public final class BlockProofJsonCodec implements JsonCodec<BlockProof> {
    /** {@inheritDoc} */
    @Override
    @NonNull
    public BlockProof parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before the try, so this message is thrown directly rather than wrapped. A
        // top-level call with maxDepth 0 passes here, but any nested message is then parsed with
        // -1 and fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field starts at its protobuf default (0, empty bytes, empty list, null
            // message), so a key missing from the JSON leaves that default in the result.
            long block = 0L;
            Bytes previousBlockRootHash = Bytes.EMPTY;
            Bytes startOfBlockStateRootHash = Bytes.EMPTY;
            Bytes blockSignature = Bytes.EMPTY;
            List<MerkleSiblingHash> siblingHashes = Collections.emptyList();
            Bytes verificationKey = Bytes.EMPTY;
            ChainOfTrustProof verificationKeyProof = null;
            JSONParser.PairContext kvPair;
            // Pairs are handled in document order, so if a key repeats, the last value overwrites
            // the earlier ones.
            for (var iterator = root.pair().iterator(); iterator.hasNext(); ) {
                kvPair = iterator.next();
                String text = kvPair.STRING().getText();

                switch (text) {
                    case "block" -> block = JsonTools.parseLong(kvPair.value());
                    // Byte fields are read as base64 strings; a non-string value or bad base64
                    // throws and ends up wrapped by the catch below.
                    case "previousBlockRootHash" -> previousBlockRootHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "startOfBlockStateRootHash" -> startOfBlockStateRootHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "blockSignature" -> blockSignature = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "siblingHashes" -> siblingHashes = JsonTools.parseObjArray(kvPair.value().arr(), MerkleSiblingHash.JSON, maxDepth-1);
                    case "verificationKey" -> verificationKey = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // The nested proof is always parsed with strict mode off, whatever the caller
                    // passed, so unknown keys inside it are ignored.
                    case "verificationKeyProof" -> verificationKeyProof =
                                ChainOfTrustProof.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                    // Unrecognised keys are skipped silently unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Argument order must match the BlockProof constructor, since several parameters share
            // the Bytes type and a swap would still compile.
            return new BlockProof(
                    block,
                    previousBlockRootHash,
                    startOfBlockStateRootHash,
                    blockSignature,
                    siblingHashes,
                    verificationKey,
                    verificationKeyProof
            );
        } catch (final Exception ex) {
            // Every failure inside the try, including UnknownFieldException, errors from nested
            // codecs and a null root, reaches the caller as a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final BlockProof data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();

        // In inline mode the caller has already placed the brace after a key on the current line,
        // so no leading indent is written.
        sb.append(inline ? "{\n" : indent + "{\n");

        final var childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // Default values are left out, matching parse, which restores them for absent keys.
        if (data.block() != 0L) {
            fieldLines.add(JsonTools.field("block", data.block()));
        }
        // A byte field is written only if it is not the shared EMPTY instance, not null, and has
        // at least one byte.
        if (data.previousBlockRootHash() != Bytes.EMPTY && data.previousBlockRootHash() != null && data.previousBlockRootHash().length() > 0L) {
            fieldLines.add(JsonTools.field("previousBlockRootHash", data.previousBlockRootHash()));
        }
        if (data.startOfBlockStateRootHash() != Bytes.EMPTY && data.startOfBlockStateRootHash() != null && data.startOfBlockStateRootHash().length() > 0L) {
            fieldLines.add(JsonTools.field("startOfBlockStateRootHash", data.startOfBlockStateRootHash()));
        }
        if (data.blockSignature() != Bytes.EMPTY && data.blockSignature() != null && data.blockSignature().length() > 0L) {
            fieldLines.add(JsonTools.field("blockSignature", data.blockSignature()));
        }
        if (!data.siblingHashes().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent,"siblingHashes", MerkleSiblingHash.JSON, data.siblingHashes()));
        }
        if (data.verificationKey() != Bytes.EMPTY && data.verificationKey() != null && data.verificationKey().length() > 0L) {
            fieldLines.add(JsonTools.field("verificationKey", data.verificationKey()));
        }
        if (data.verificationKeyProof() != null) {
            fieldLines.add(JsonTools.field(childIndent,"verificationKeyProof", ChainOfTrustProof.JSON, data.verificationKeyProof()));
        }

        // For example, with indent "" and fields a and b, the output is "{\n  a,\n  b\n}". With no
        // fields it is just "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n"); // it's ok to add extra '\n'
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}

/*
 * Converts StateProof records to and from protobuf wire bytes. parse reads the input tag by tag
 * and keeps each field in a local that starts at its default. It reads each sibling-hash entry by
 * narrowing the input limit to that entry's declared length, then builds one StateProof at the
 * end. write emits the four fields in field-number order, followed by any kept unknown fields.
 * measure and fastEquals both run a full parse, and every parse in the class shares one static
 * sizing hint for the unknown-field list.
 */
package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.StateProof;
import org.selvenix.block.api.schema.StateProofSchema;

public final class StateProofProtoCodec extends Codec<StateProof> {

    /**
     * Starting size of list for collecting unknown fields at parse time
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateProof parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth)  throws ParseException {
        // Each nested entry is parsed with maxDepth - 1. With maxDepth 0 the top message still
        // parses, but a non-empty sibling hash is then called with -1. A zero-length entry takes
        // the default without recursing.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every field starts at its protobuf default, so a missing field or an empty input
            // yields 0, empty bytes and an empty list in the record.
            long blockNumber = 0L;
            Bytes value = Bytes.EMPTY;
            List<MerkleSiblingHash> siblingHashes = Collections.emptyList();
            Bytes blockSignature = Bytes.EMPTY;
            // Initialize unknownFields list only as needed.
            List<UnknownField> $unknownFields = null;

            // A tag read that hits end of stream ends the loop as if the message were complete, so
            // data that stops exactly between fields parses normally.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // The switch matches the whole tag, so a known field sent with an unexpected wire
                // type falls to default.
                int field = tag >>> 3;
                // Get the field definition from the schema, this is null if the field is not defined
                FieldDefinition f = StateProofSchema.getField(field);
                switch (tag) {
                    // Tag 0x8 is field 1 with wire type 0, since (1 << 3) | 0 = 8. A later
                    // occurrence overwrites the earlier value.
                    case 0x8: { // FIELD 1 - BLOCK_NUMBER : [wire_type=0]
                        final long value_tmp = ProtoParserTools.readUint64(input);
                        blockNumber = value_tmp;
                        break;
                    }
                    case 0x12: { // FIELD 2 - VALUE : [wire_type=2]
                        // Length-delimited bytes capped at 2097152; a later occurrence replaces an
                        // earlier one.
                        final Bytes value_tmp = ProtoParserTools.readBytes(input, 2097152L);
                        value = value_tmp;
                        break;
                    }
                    // Tag 0x1A is field 3 with wire type 2, since (3 << 3) | 2 = 26. Each
                    // occurrence carries one length-prefixed MerkleSiblingHash and appends one
                    // list element.
                    case 0x1A: { // FIELD 3 - SIBLING_HASHES : [wire_type=2]
                        final int length = input.readVarInt(false);
                        final MerkleSiblingHash value_tmp;
                        // A zero length still appends an element (the default hash) rather than
                        // being skipped.
                        if (length == 0) {
                            value_tmp = MerkleSiblingHash.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("sibling_hashes size " +
                                        length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a declared length that runs past the current limit. For
                                // example, start 100, length 20 and limit 110 give 120 > 110.
                                if ((startPos + length) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the entry's end makes the nested parse
                                // stop there instead of reading the outer message's following
                                // fields.
                                input.limit(startPos + length);
                                value_tmp = MerkleSiblingHash.PROTOBUF.parse(
                                    input, strictMode, maxDepth - 1);
                                // The nested parse must land exactly on the declared end; any
                                // other position means the length prefix and the content disagree.
                                if ((startPos + length) != input.position()) {
                                    // the nested message did not consume exactly its declared length
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the full input again
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before adding, so the list holds at most 2097152 entries.
                        if (siblingHashes.size() >= 2097152) {
                            throw new ParseException("sibling_hashes size %d is greater than max 2097152".formatted(siblingHashes.size()));
                        }
                        // The returned list is reassigned because the starting list is
                        // Collections.emptyList(), which cannot be added to.
                        siblingHashes = ProtoParserTools.addToList(siblingHashes,value_tmp);
                        break;
                    }
                    // Tag 0x22 is field 4 with wire type 2, since (4 << 3) | 2 = 34.
                    case 0x22: { // FIELD 4 - BLOCK_SIGNATURE : [wire_type=2]
                        final Bytes value_tmp = ProtoParserTools.readBytes(input, 2097152L);
                        blockSignature = value_tmp;
                        break;
                    }
                    default:
                        // Reached for unknown tags and for known fields with the wrong wire type.
                        // For example, tag 0x28 gives field 5 with wire type 0.
                        final int wireType = tag & 7;
                        // If we have not found the field, or it was unknown we need to skip it
                        if (field == 0) {
                            // We were not able to work field number, so this is invalid
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined, so a tag such as 0x2F (wire type 7) is
                        // rejected.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only field numbers with no schema entry are tolerated, and strict mode
                        // rejects even those. Otherwise their bytes are either kept for rewriting
                        // or skipped, so the next tag read starts in the right place.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                                2097152L)));
                            } else { // In this case we still must skip the field data but we do not need to write it out to the unknown fields
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // field did not match and was known, this means something went wrong parsing, throw exception
                            throw new IOException("Bad tag [" + tag + "]," +
                                    " field [" + field + "]" +
                                    " wireType [" + wireType + "]"
                            );
                        }
                }
            }
            // Unknown fields are sorted before being stored, and the static sizing hint is updated
            // only when some were kept.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max(
                    $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Passes null for the unknown fields when none were kept.
            return new StateProof(blockNumber, value, siblingHashes, blockSignature, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so nested messages keep their text. Any other
            // exception, including the IOExceptions raised for bad tags, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final StateProof data,
            @NonNull final WritableSequentialData out)  throws IOException {

        // Fields are written in field-number order; parse reads them in any order.
        ProtoWriterTools.writeLong(out, StateProofSchema.BLOCK_NUMBER, data.blockNumber(),true);
        ProtoWriterTools.writeBytes(out, StateProofSchema.VALUE, data.value(), true);
        // Pairs with the tag-0x1A case in parse, which reads the entries back one at a time.
        ProtoWriterTools.writeMessageList(out, StateProofSchema.SIBLING_HASHES, data.siblingHashes(),
                MerkleSiblingHash.PROTOBUF);
        ProtoWriterTools.writeBytes(out, StateProofSchema.BLOCK_SIGNATURE, data.blockSignature(),true);
        // Write unknown fields.
        if (!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds each unknown field's tag from its field number and wire-type ordinal,
                // then copies its stored bytes after it. For example, field 5 with wire type 0
                // gives (5 << 3) | 0 = 40.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Finds the size by parsing one whole message from the current position and taking how far
        // the position moved; the parsed record is discarded.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(StateProof data) {
        // Delegates to the record's own size calculation without touching any buffer.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final StateProof item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the input fully and compares with equals, so it costs as much as a parse.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StateProof getDefaultInstance() { return StateProof.DEFAULT; }
}

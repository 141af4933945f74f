/*
 * Converts ClprQbftLedgerConfigurationPayload records to and from protobuf wire format. parseImpl
 * reads tags in a loop and dispatches on the whole tag. It parses the three singular nested
 * messages by briefly narrowing the input limit to each declared length, and it gathers the two
 * repeated fields one element per occurrence. Other tags go to defaultCase, which rejects
 * malformed tags and either stores or skips unknown fields. Both writeImpl overloads emit fields 1
 * to 5 in order, to a stream or into a byte array, then re-emit any stored unknown fields. A
 * static capacity hint is shared by every parse and grows to the largest unknown-field count seen.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.BlockHeader;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.clpr.ClprQbftLedgerConfigurationPayload;
import com.evnovia.hapi.node.state.clpr.StorageProofEntry;
import com.evnovia.hapi.node.state.clpr.schema.ClprQbftLedgerConfigurationPayloadSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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

public final class ClprQbftLedgerConfigurationPayloadProtoCodec extends Codec<ClprQbftLedgerConfigurationPayload> {
    /**
     * Shared by all parses through this class and only ever raised (see the Math.max after the
     * loop); it presizes each new unknown-field list so later messages with as many unknown fields
     * avoid regrowth.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * maxDepth drops by one for each nested message level, and maxSize bounds every
     * length-delimited size and every repeated-field element count.
     */
    @NonNull
    @Override
    protected final ClprQbftLedgerConfigurationPayload parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Checked before reading anything; since nested parses get maxDepth - 1, a top-level call
        // with maxDepth 2 accepts two nested levels and fails on the third, where the depth
        // reaches -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all fields to their default values
            BlockHeader genesisBlockHeader = null;
            // Null means the field has not been seen yet, which is what the strict-mode duplicate
            // checks test; a zero-length occurrence yields DEFAULT rather than null.
            ClprLedgerConfiguration ledgerConfiguration = null;
            BlockHeader currentBlockHeader = null;
            // Starts as an empty list; each element is added through ProtoParserTools.addToList
            // and the variable is reassigned from its return value.
            List<Bytes> clprServiceAccountProof = Collections.emptyList();
            List<StorageProofEntry> clprServiceStorageProofs = Collections.emptyList();
            // Stays null unless defaultCase stores an unknown field, and the record is built with
            // this null when none were kept.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                // read the field tag - catching EOFException which is a signal
                // that there are no more fields
                int tag;
                try {
                    // Either running out of input here or hasRemaining() returning false ends the
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // field number
                final int field = tag >>> 3;
                // Null when the field number is not in the schema; only defaultCase looks at it.
                final FieldDefinition f = ClprQbftLedgerConfigurationPayloadSchema.getField(field);
                // Matching the full tag rather than the field number sends a known field with the
                // wrong wire type to the default branch, where it is rejected.
                switch (tag) {
                    case 0xA /*tag=1, type=2*/:
                        // Outside strict mode a repeated singular field is accepted and the last
                        // occurrence wins, because the assignment below overwrites.
                        if (strictMode && genesisBlockHeader != null) {
                            throw new ParseException(
                                    "A non-repeated genesis_block_header encountered more than once");
                        }
                        final int genesisBlockHeaderSize = input.readVarInt(false);
                        // A zero length means an empty nested message, so DEFAULT is used and the
                        // input limit is never touched.
                        if (genesisBlockHeaderSize == 0) {
                            genesisBlockHeader = BlockHeader.DEFAULT;
                        } else {
                            if (genesisBlockHeaderSize > maxSize) {
                                throw new ParseException("genesis_block_header size " + genesisBlockHeaderSize
                                        + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so the finally block can restore it even if
                            // the nested parse throws, letting this loop keep reading past the
                            // nested message.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit, for example
                                // position 10 plus size 20 against limit 25; the outer catch turns
                                // this into a ParseException.
                                if (startPos + genesisBlockHeaderSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of this
                                // field instead of reading into the following fields.
                                input.limit(startPos + genesisBlockHeaderSize);
                                genesisBlockHeader = BlockHeader.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                // the nested message must consume exactly its declared length
                                if (startPos + genesisBlockHeaderSize != input.position()) {
                                    // Raised if the nested parser stopped short of the declared
                                    // length; it too is wrapped as a ParseException by the outer
                                    // catch.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    case 0x12 /*tag=2, type=2*/:
                        // Same bounded nested parse as field 1, here for the ledger configuration.
                        if (strictMode && ledgerConfiguration != null) {
                            throw new ParseException("A non-repeated ledger_configuration encountered more than once");
                        }
                        final int ledgerConfigurationSize = input.readVarInt(false);
                        if (ledgerConfigurationSize == 0) {
                            ledgerConfiguration = ClprLedgerConfiguration.DEFAULT;
                        } else {
                            if (ledgerConfigurationSize > maxSize) {
                                throw new ParseException("ledger_configuration size " + ledgerConfigurationSize
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + ledgerConfigurationSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + ledgerConfigurationSize);
                                ledgerConfiguration = ClprLedgerConfiguration.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + ledgerConfigurationSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    case 0x1A /*tag=3, type=2*/:
                        // Same bounded nested parse as field 1, here for the current block header.
                        if (strictMode && currentBlockHeader != null) {
                            throw new ParseException(
                                    "A non-repeated current_block_header encountered more than once");
                        }
                        final int currentBlockHeaderSize = input.readVarInt(false);
                        if (currentBlockHeaderSize == 0) {
                            currentBlockHeader = BlockHeader.DEFAULT;
                        } else {
                            if (currentBlockHeaderSize > maxSize) {
                                throw new ParseException("current_block_header size " + currentBlockHeaderSize
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + currentBlockHeaderSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + currentBlockHeaderSize);
                                currentBlockHeader = BlockHeader.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + currentBlockHeaderSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    case 0x22 /*tag=4, type=2*/:
                        // Parse one element
                        final Bytes clprServiceAccountProofItem = ProtoParserTools.readBytes(input, maxSize);
                        // The element count is capped at maxSize; the check runs after the element
                        // has been read and before it is added.
                        if (clprServiceAccountProof.size() >= maxSize) {
                            throw new ParseException(
                                    "clpr_service_account_proof size %d is greater than max maxSize"
                                            .formatted(clprServiceAccountProof.size()));
                        }
                        // and add it to the list
                        clprServiceAccountProof =
                                ProtoParserTools.addToList(clprServiceAccountProof, clprServiceAccountProofItem);
                        break;
                    case 0x2A /*tag=5, type=2*/:
                        // Parse one element
                        final int clprServiceStorageProofsSize = input.readVarInt(false);
                        final StorageProofEntry clprServiceStorageProofsItem;
                        if (clprServiceStorageProofsSize == 0) {
                            clprServiceStorageProofsItem = StorageProofEntry.DEFAULT;
                        } else {
                            if (clprServiceStorageProofsSize > maxSize) {
                                throw new ParseException("clpr_service_storage_proofs size "
                                        + clprServiceStorageProofsSize + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + clprServiceStorageProofsSize > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + clprServiceStorageProofsSize);
                                clprServiceStorageProofsItem = StorageProofEntry.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1,
                                        maxSize);
                                if (startPos + clprServiceStorageProofsSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The list may hold at most maxSize entries, as with the account proof
                        // list.
                        if (clprServiceStorageProofs.size() >= maxSize) {
                            throw new ParseException(
                                    "clpr_service_storage_proofs size %d is greater than max maxSize"
                                            .formatted(clprServiceStorageProofs.size()));
                        }
                        // and add it to the list
                        clprServiceStorageProofs =
                                ProtoParserTools.addToList(clprServiceStorageProofs, clprServiceStorageProofsItem);
                        break;
                    default:
                        // Unknown field, so handle strict mode, and then skip and optionally store for later
                        unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            // call mark read only on any repeated fields
            if (clprServiceAccountProof instanceof UnmodifiableArrayList accountProofList) {
                accountProofList.makeReadOnly();
            }
            if (clprServiceStorageProofs instanceof UnmodifiableArrayList storageProofList) {
                storageProofList.makeReadOnly();
            }
            // Check if any unknown fields were kept, if so, sort them and add them to the Record
            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural order, and the write methods
                // later emit them in that stored order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Build the record and return it
            return new ClprQbftLedgerConfigurationPayload(
                    genesisBlockHeader,
                    ledgerConfiguration,
                    currentBlockHeader,
                    clprServiceAccountProof,
                    clprServiceStorageProofs,
                    unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions keep their own message, while every other failure, such as
            // IOException or the buffer exceptions above, is wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) { // pass up ParseExceptions
                throw parseException;
            } else { // grab any other exceptions
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Returns the unknown-field list to keep, which may be newly created here when the caller
     * passed null.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The wire type sits in the low three bits, so tag 0x4A (74) gives wire type 2 for field
        // 9.
        final int wireType = tag & 7;
        // A tag whose field number is zero cannot be valid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) { // we should read it, and store it for later if it is truly unknown
                if (unknownFields == null) {
                    // Created lazily so that messages without unknown fields leave the list null.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }

                // The raw value bytes are kept along with the field number and wire type so that
                // writeImpl can rebuild the tag and re-emit the field unchanged.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // just skip, as we don't care for this unknown field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // known field number with an unexpected wire type
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        // return the updated list
        return unknownFields;
    }

    /**
     * Writes fields in number order 1 to 5, then the unknown fields after all known ones
     * regardless of their field numbers.
     */
    @Override
    protected final void writeImpl(
            @NonNull ClprQbftLedgerConfigurationPayload data, @NonNull WritableSequentialData out) throws IOException {
        // Write all non-default values
        ProtoWriterTools.writeMessage(
                out, ClprQbftLedgerConfigurationPayloadSchema.GENESIS_BLOCK_HEADER, data.genesisBlockHeader(), BlockHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, ClprQbftLedgerConfigurationPayloadSchema.LEDGER_CONFIGURATION, data.ledgerConfiguration(), ClprLedgerConfiguration.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, ClprQbftLedgerConfigurationPayloadSchema.CURRENT_BLOCK_HEADER, data.currentBlockHeader(), BlockHeader.PROTOBUF);
        ProtoWriterTools.writeBytesList(
                out, ClprQbftLedgerConfigurationPayloadSchema.CLPR_SERVICE_ACCOUNT_PROOF, data.clprServiceAccountProof());
        ProtoWriterTools.writeMessageList(
                out, ClprQbftLedgerConfigurationPayloadSchema.CLPR_SERVICE_STORAGE_PROOFS, data.clprServiceStorageProofs(), StorageProofEntry.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) { // write out unknown fields
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field number shifted left three bits ORed with the wire
                // type's ordinal, so field 9 with wire type 2 becomes 74.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the value as extracted at parse time, written straight
                // after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same bytes as the stream version from startOffset on, returning the count
     * written; output must have room for them, and measureRecord gives the record's encoded size.
     */
    @Override
    protected final int writeImpl(
            @NonNull ClprQbftLedgerConfigurationPayload data, @NonNull byte[] output, final int startOffset) {
        int offset = startOffset;
        // Write all non-default values, while counting bytes written
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprQbftLedgerConfigurationPayloadSchema.GENESIS_BLOCK_HEADER, data.genesisBlockHeader(), BlockHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprQbftLedgerConfigurationPayloadSchema.LEDGER_CONFIGURATION, data.ledgerConfiguration(), ClprLedgerConfiguration.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprQbftLedgerConfigurationPayloadSchema.CURRENT_BLOCK_HEADER, data.currentBlockHeader(), BlockHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytesList(
                output, offset, ClprQbftLedgerConfigurationPayloadSchema.CLPR_SERVICE_ACCOUNT_PROOF, data.clprServiceAccountProof());
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, ClprQbftLedgerConfigurationPayloadSchema.CLPR_SERVICE_STORAGE_PROOFS, data.clprServiceStorageProofs(), StorageProofEntry.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            // Each ProtoArrayWriterTools call returns how many bytes it wrote, which is what
            // advances offset.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Subtracting startOffset turns the final position into a length, so a record written from
        // offset 100 to 160 returns 60.
        return offset - startOffset; // num of bytes written
    }

    @Override
    public int measureRecord(ClprQbftLedgerConfigurationPayload data) {
        // The size comes from the record itself rather than from walking the fields here.
        return data.protobufSize();
    }

    @Override
    public ClprQbftLedgerConfigurationPayload getDefaultInstance() {
        return ClprQbftLedgerConfigurationPayload.DEFAULT;
    }
}

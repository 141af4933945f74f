package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprSeiBundlePayload;
import com.evnovia.hapi.node.state.clpr.schema.ClprSeiBundlePayloadSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec class for ClprSeiBundlePayload.
 */
public final class ClprSeiBundlePayloadProtoCodec extends Codec<ClprSeiBundlePayload> {
    
    /** The initial size of the unknown fields array. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an POJO object from the input {@link ReadableSequentialData} that holds the message payload.
     *
     * @param input the {@link ReadableSequentialData} with the protobuf payload to parse
     * @param strictMode whether to operate in strict mode, meaning failures if encountering deprecated or unknown fields
     * @param parseUnknownFields whether unknown fields should be parsed and kept for writing or dropped on parsing
     * @param maxDepth maximum allowed depth of nested messages. This is small risk since nested messages means that the file is larger.
     * @param maxSize maximum allowed size in bytes of this record. This is a safety limit to prevent denial of service attacks.
     * @return a parsed immutable instance of a POJO object or default instance
     * @throws ParseException if anything goes wrong parsing the record
     */
    @NonNull
    @Override
    @SuppressWarnings({"DuplicateBranchesInSwitch", "DuplicatedCode"})
    protected final ClprSeiBundlePayload parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a chain of nested messages deeper
        // than the starting value fails here before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Temp values to hold the data before we parse this entire message. This allows us to
            // safely create the POJO in one shot, rather than building it up piecemeal.
            com.evnovia.hapi.node.state.clpr.SeiStateProof tempStateProof = null;
            // Bytes fields start as Bytes.EMPTY and message fields as null. An absent bytes field
            // therefore yields an empty value, while an absent message field stays null.
            com.evnovia.pbj.runtime.io.buffer.Bytes tempBundleContent = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.hapi.node.state.clpr.SeiValidatorSet tempNextValidatorSet = null;
            // This starts as the shared immutable empty list, so elements are added only through
            // ProtoParserTools.addToList and its result is reassigned below.
            List<com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate> tempPriorValidatorSetUpdates = Collections.emptyList();
            com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry tempManifestStorageProof = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes tempEndpointManifest = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            
            // Storage for any unknown fields
            List<UnknownField> $unknownFields = null;

            // --- Parse loop ---------------------------------
            while (input.hasRemaining()) {
                // Read the tag and split into wire type and field number
                // we read varint here, because field number could be varint 32 bit (do not used fixed32 types for that)
                // according to PBJ protocol
                final int tag;
                try {
                    // Running out of input while reading a tag counts as a clean end of the
                    // message. An EOF anywhere else reaches the outer catch and becomes a
                    // ParseException.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // End of stream reached
                }
                // The low three bits of the tag are the wire type and the rest is the field
                // number. For example, tag 34 is field 4 with wire type 2.
                final int field = tag >>> 3;
                // This is null for field numbers the schema does not define. Only the default
                // branch uses it, to tell unknown fields apart from known fields sent with the
                // wrong wire type.
                final FieldDefinition f = ClprSeiBundlePayloadSchema.getField(field);
                // The switch matches the whole tag, so a known field is accepted only as
                // length-delimited: 10, 18, 26, 34, 42 and 50 are fields 1 to 6, each with wire
                // type 2.
                switch (tag) {
                    case 10 -> {
                        // single non-repeated message field
                        if (strictMode && tempStateProof != null) {
                            // Outside strict mode a repeated occurrence is not rejected, and the
                            // last one wins. The zero-length case below stores a non-null DEFAULT,
                            // so an empty first occurrence still counts as seen.
                            throw new ParseException("A non-repeated state_proof encountered more than once");
                        }
                        
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.state.clpr.SeiStateProof value;
                        // A zero-length message has all-default fields, so the shared DEFAULT is
                        // used and no nested parse is run.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.state.clpr.SeiStateProof.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("state_proof size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A message must fit inside the current limit. For example,
                                // position 100, limit 120 and length 30 gives 130, which is over
                                // 120 and underflows; the outer catch turns that into a
                                // ParseException.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of this message.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.state.clpr.SeiStateProof.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes for the message
                                if ((startPos + messageLength) != input.position()) {
                                    // The nested parser can stop before the declared end, for
                                    // example on EOF while reading a tag. Consuming fewer bytes
                                    // than declared is treated as an error.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so later fields and the caller see the original bounds.
                                input.limit(limitBefore);
                            }
                        }
                        
                        tempStateProof = value;
                    }
                    case 18 -> {
                        // single non-repeated normal field
                        
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        
                        // Strict mode does no duplicate check for bytes fields; a later occurrence
                        // replaces an earlier one. readBytes bounds the length by maxSize.
                        tempBundleContent = value;
                    }
                    case 26 -> {
                        // single non-repeated message field
                        if (strictMode && tempNextValidatorSet != null) {
                            throw new ParseException("A non-repeated next_validator_set encountered more than once");
                        }
                        
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.state.clpr.SeiValidatorSet value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.state.clpr.SeiValidatorSet.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("next_validator_set size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.state.clpr.SeiValidatorSet.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes for the message
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        
                        tempNextValidatorSet = value;
                    }
                    // Every occurrence of this tag adds one element in input order. A zero-length
                    // occurrence adds DEFAULT, so the list can hold default entries.
                    case 34 -> {
                        // repeated field
                        
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate value2;
                        if (messageLength == 0) {
                            value2 = com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("prior_validator_set_updates size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value2 = com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes for the message
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Enforce maxSize on the list
                        if (tempPriorValidatorSetUpdates.size() >= maxSize) {
                            throw new ParseException("prior_validator_set_updates size %d is greater than max maxSize".formatted(tempPriorValidatorSetUpdates.size()));
                        }
                        // The result must be reassigned, because the starting list cannot be added
                        // to.
                        tempPriorValidatorSetUpdates = ProtoParserTools.addToList(tempPriorValidatorSetUpdates, value2);
                    }
                    case 42 -> {
                        // single non-repeated message field
                        if (strictMode && tempManifestStorageProof != null) {
                            throw new ParseException("A non-repeated manifest_storage_proof encountered more than once");
                        }
                        
                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("manifest_storage_proof size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure we read the full number of bytes for the message
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        
                        tempManifestStorageProof = value;
                    }
                    case 50 -> {
                        // single non-repeated normal field
                        
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        
                        tempEndpointManifest = value;
                    }
                    default -> // a tag not matched above: either an unknown field or a known field with the wrong wire type
                            {
                        // Protobuf defines wire types 0 to 5 only.
                        final int wireType = tag & 7;
                        // Field number 0 is not a valid protobuf field.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // This is how we handle unknown fields, we store them in the unknown fields list that we lazy
                        // create here
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    // The list is created lazily, so messages without unknown
                                    // fields keep it null. Its initial capacity comes from the
                                    // largest count seen so far.
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // The field number and wire type are stored with the raw value so
                                // that writeImpl can emit the field again.
                                $unknownFields.add(new UnknownField(
                                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                // Skipping consumes the field's value, so the loop resumes at the
                                // next tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            // --- Create the object ---------------------------------------
            if (tempPriorValidatorSetUpdates instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // $initialSizeOfUnknownFieldsArray is static and shared by every parse of this codec.
            // It only ever grows.
            if ($unknownFields != null) {
                // Sort them so we can later binary search them
                Collections.sort($unknownFields);
                // Remember the largest count seen so future lists start with a fitting capacity
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is still null here when no unknown field was kept.
            return new ClprSeiBundlePayload(tempStateProof, tempBundleContent, tempNextValidatorSet, tempPriorValidatorSetUpdates, tempManifestStorageProof, tempEndpointManifest, $unknownFields);
        } catch (final ParseException ex) {
            // ParseException is rethrown as is, so it is not wrapped twice by the catch below.
            throw ex;
        } catch (final Exception ex) {
            // If anything went wrong, throw a ParseException with the original exception attached.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a POJO object to an output stream. A record should have no impact on the state of the object being written. The POJO
     * object may be accessed on multiple threads (though not usually not on the same time) therefore thread safety
     * must be taken care of and the object should only be read and not changed in any way.
     *
     * @param data The POJO object to write
     * @param output The {@link WritableSequentialData} to write it to
     * @throws IOException If an I/O error occurs
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final ClprSeiBundlePayload data, @NonNull final WritableSequentialData output)
            throws IOException {
        
        // Known fields are written in field-number order, 1 to 6, and unknown fields follow after
        // all of them.
        ProtoWriterTools.writeMessage(output, ClprSeiBundlePayloadSchema.STATE_PROOF, data.stateProof(), 
            com.evnovia.hapi.node.state.clpr.SeiStateProof.PROTOBUF);
        
        ProtoWriterTools.writeBytes(output, ClprSeiBundlePayloadSchema.BUNDLE_CONTENT, data.bundleContent(), /* writeDefault= */ true);
        
        ProtoWriterTools.writeMessage(output, ClprSeiBundlePayloadSchema.NEXT_VALIDATOR_SET, data.nextValidatorSet(), 
            com.evnovia.hapi.node.state.clpr.SeiValidatorSet.PROTOBUF);
        
        ProtoWriterTools.writeMessageList(output, ClprSeiBundlePayloadSchema.PRIOR_VALIDATOR_SET_UPDATES, data.priorValidatorSetUpdates(), 
            com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate.PROTOBUF);
        
        ProtoWriterTools.writeMessage(output, ClprSeiBundlePayloadSchema.MANIFEST_STORAGE_PROOF, data.manifestStorageProof(), 
            com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.PROTOBUF);
        
        ProtoWriterTools.writeBytes(output, ClprSeiBundlePayloadSchema.ENDPOINT_MANIFEST, data.endpointManifest(), /* writeDefault= */ true);
        
        // Each tag is rebuilt as field << 3 | wire type ordinal, which matches how the parser
        // mapped wire types with ProtoConstants.get. For example, field 7 with wire type 2 gives
        // 58.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                output.writeVarInt(tag, false);
                // The stored bytes are written as kept during parsing, directly after the tag.
                uf.bytes().writeTo(output);
            });
        }
    }

    /**
     * Writes the POJO object into a byte array.
     *
     * @param data The POJO object to write
     * @param output the byte array to write it to
     * @param startOffset the start offset to write at
     * @return the count of bytes written
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final int writeImpl(@NonNull final ClprSeiBundlePayload data, @NonNull final byte[] output, int startOffset) {
        // offset advances by the byte count each helper returns.
        int offset = startOffset;
        
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprSeiBundlePayloadSchema.STATE_PROOF, data.stateProof(), 
            com.evnovia.hapi.node.state.clpr.SeiStateProof.PROTOBUF);
        
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprSeiBundlePayloadSchema.BUNDLE_CONTENT, data.bundleContent(), /* writeDefault= */ true);
        
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprSeiBundlePayloadSchema.NEXT_VALIDATOR_SET, data.nextValidatorSet(), 
            com.evnovia.hapi.node.state.clpr.SeiValidatorSet.PROTOBUF);
        
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ClprSeiBundlePayloadSchema.PRIOR_VALIDATOR_SET_UPDATES, data.priorValidatorSetUpdates(), 
            com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate.PROTOBUF);
        
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprSeiBundlePayloadSchema.MANIFEST_STORAGE_PROOF, data.manifestStorageProof(), 
            com.evnovia.hapi.node.state.clpr.SeiStorageProofEntry.PROTOBUF);
        
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprSeiBundlePayloadSchema.ENDPOINT_MANIFEST, data.endpointManifest(), /* writeDefault= */ true);
        
        // Unknown fields are written in the same order and form as in the stream writer above, so
        // both writers produce the same bytes.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public int measureRecord(ClprSeiBundlePayload data) {
        // The size comes from the record itself and has to match what both writeImpl methods emit.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClprSeiBundlePayload getDefaultInstance() { return ClprSeiBundlePayload.DEFAULT; }
}

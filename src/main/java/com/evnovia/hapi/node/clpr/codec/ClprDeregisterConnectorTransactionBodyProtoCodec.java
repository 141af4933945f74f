/*
 * Converts ClprDeregisterConnectorTransactionBody records to and from protobuf wire bytes. Parsing
 * reads tags until the input runs out and keeps the two bytes fields and the stake_recipient
 * message in locals. Every other tag goes to defaultCase, which rejects it, skips it or keeps it
 * as an UnknownField, and the record is built once at the end. Writing emits the three known
 * fields in field-number order and then any kept unknown fields, either to a stream or into a byte
 * array.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprDeregisterConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.schema.ClprDeregisterConnectorTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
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

/**
 * Protobuf codec for `ClprDeregisterConnectorTransactionBody`.
 */
public final class ClprDeregisterConnectorTransactionBodyProtoCodec extends Codec<ClprDeregisterConnectorTransactionBody> {

    /**
     * Starting capacity for the unknown-field list. Every parse in this class shares it, and after
     * a parse that kept unknown fields it rises to that parse's count, so it tracks the largest
     * count seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Returns a record even for empty input: both bytes fields stay Bytes.EMPTY and
     * stake_recipient stays null. Any other exception raised inside, such as a buffer or IO error,
     * leaves as a ParseException.
     */
    @NonNull
    @Override
    protected final ClprDeregisterConnectorTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message parse passes maxDepth - 1, so a negative value means the nesting
        // budget is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            Bytes temp_channel_id = Bytes.EMPTY;
            Bytes temp_connector_id = Bytes.EMPTY;
            com.evnovia.hapi.node.base.AccountID temp_stake_recipient = null;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break; // we reached the end of input
                }
                // The low three bits of a tag hold the wire type. The switch matches the whole
                // tag, so a known field number with an unexpected wire type falls to the default
                // case.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprDeregisterConnectorTransactionBodySchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A repeated occurrence
                    // replaces the earlier value, even in strict mode.
                    case 10 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_channel_id = value;
                    }
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_connector_id = value;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2). A later occurrence
                    // replaces the earlier AccountID and is not merged with it.
                    case 26 -> {
                        if (strictMode && temp_stake_recipient != null) {
                            throw new ParseException("A non-repeated stake_recipient encountered more than once");
                        }
                        final com.evnovia.hapi.node.base.AccountID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length gives AccountID.DEFAULT without changing the limit, so a
                        // present but empty field stays distinct from an absent one, which stays
                        // null.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("stake_recipient size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the end of the nested message so the nested
                            // parser cannot read past it. The finally block restores the limit
                            // even when parsing fails.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // At position 5 with limit 12, a length of 10 would end at 15, so
                                // this throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // The nested parser must stop exactly at the declared end of the
                                // message.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_stake_recipient = value;
                    }
                    // The returned list may have been newly created, so it has to be kept.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode,
                            parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The list is sorted before the record is built, so the write order follows
            // UnknownField ordering and not the input order.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprDeregisterConnectorTransactionBody(temp_channel_id, temp_connector_id, temp_stake_recipient, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag with no matching case. Field 0 and wire types 6 or 7 are bad encodings. An
     * unknown field number throws in strict mode, is kept when parseUnknownFields is set, and is
     * skipped otherwise. A known field number that gets here had the wrong wire type: tag 8 is
     * field 1 with wire type 0, so it throws.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
                                            final boolean strictMode, final boolean parseUnknownFields,
                                            List<UnknownField> $unknownFields, final ReadableSequentialData input,
                                            final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
             throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
             throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
             if (strictMode) {
                  throw new UnknownFieldException(field);
             } else if (parseUnknownFields) {
                  if ($unknownFields == null) {
                       $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                  }
                  $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                          ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
             } else {
                  ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
             }
        } else {
             throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Each unknown field's tag is rebuilt from its field number and wire type ordinal. For
     * example, field 7 with wire type 2 gives tag 58, which is followed by the stored bytes.
     */
    @Override
    protected final void writeImpl(@NonNull final ClprDeregisterConnectorTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, ClprDeregisterConnectorTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeBytes(out, ClprDeregisterConnectorTransactionBodySchema.CONNECTOR_ID, data.connectorId(), true);
        ProtoWriterTools.writeMessage(out, ClprDeregisterConnectorTransactionBodySchema.STAKE_RECIPIENT, data.stakeRecipient(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        if (!(data.getUnknownFields().isEmpty())) {
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Uses the same field order as the stream writer. Each helper returns the number of bytes it
     * wrote, and the total from startOffset is returned so the caller can advance its own offset.
     */
    @Override
    protected final int writeImpl(@NonNull final ClprDeregisterConnectorTransactionBody data, @NonNull final byte[] outputArray, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(outputArray, offset, ClprDeregisterConnectorTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        offset += ProtoArrayWriterTools.writeBytes(outputArray, offset, ClprDeregisterConnectorTransactionBodySchema.CONNECTOR_ID, data.connectorId(), true);
        offset += ProtoArrayWriterTools.writeMessage(outputArray, offset, ClprDeregisterConnectorTransactionBodySchema.STAKE_RECIPIENT, data.stakeRecipient(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(outputArray, offset, tag);
            offset += uf.bytes().writeTo(outputArray, offset);
        }
        return offset - startOffset;
    }

    /**
     * The size comes from the record's protobufSize and not from a trial write.
     */
    @Override
    public int measureRecord(ClprDeregisterConnectorTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public ClprDeregisterConnectorTransactionBody getDefaultInstance() {
        return ClprDeregisterConnectorTransactionBody.DEFAULT;
    }
}

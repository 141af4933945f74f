/*
 * Converts ClprCompleteConnectorTransactionBody records to and from protobuf wire format.
 * parseImpl reads tags until the input runs out and matches each full tag against nine known
 * fields, holding values in local temporaries until the record is built. For the nested
 * connector_contract and admin_key messages it narrows the input limit and calls the ContractID
 * and Key codecs with one less depth. Unrecognized fields are rejected, collected or skipped,
 * depending on the strict and unknown-field flags. Both writeImpl overloads emit the known fields
 * in field-number order and then any retained unknown fields; one writes to a sequential stream,
 * the other into a byte array.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.clpr.ClprCompleteConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.ClprSignatureScheme;
import com.evnovia.hapi.node.clpr.schema.ClprCompleteConnectorTransactionBodySchema;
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

public final class ClprCompleteConnectorTransactionBodyProtoCodec extends Codec<ClprCompleteConnectorTransactionBody>
{
    /**
     * Static, so it is shared by every parse through this class: each parse that collects unknown
     * fields raises it to the largest count seen, and later lists start with that capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ClprCompleteConnectorTransactionBody parseImpl(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
        throws ParseException
    {
        // Each nested message is parsed with maxDepth - 1, so input nested deeper than the
        // starting budget fails here instead of recursing further.
        if (maxDepth < 0)
        {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try
        {
            Bytes temp_connector_id = Bytes.EMPTY;
            Bytes temp_public_key = Bytes.EMPTY;
            Bytes temp_signature = Bytes.EMPTY;
            // Held as Object because case 32 may store either an enum constant or a raw int
            // ordinal; the starting value is the constant for protobuf ordinal 0.
            Object temp_signature_scheme = ClprSignatureScheme.fromProtobufOrdinal(0);
            Bytes temp_salt = Bytes.EMPTY;
            Bytes temp_channel_id = Bytes.EMPTY;
            // The nested messages stay null when absent, unlike the bytes fields, which default to
            // Bytes.EMPTY.
            ContractID temp_connector_contract = null;
            Key temp_admin_key = null;
            long temp_locked_stake = 0;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining())
            {
                int tag;
                try
                {
                    // An EOFException while reading a tag means the input ended cleanly between
                    // fields, so the loop ends instead of failing.
                    tag = input.readVarInt(false);
                }
                catch (EOFException e)
                {
                    // end of input reached while reading the next tag
                    break;
                }
                // A tag packs the field number above the low three wire-type bits; for example,
                // tag 58 is 7 << 3 | 2, which gives field 7 (connector_contract) with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = ClprCompleteConnectorTransactionBodySchema.getField(field);
                final int wireType = tag & 7;
                // The switch matches the whole tag, not just the field number, so a known field
                // sent with the wrong wire type reaches default, where f is non-null and the tag
                // is rejected.
                switch (tag)
                {
                    case 10 /*connector_id*/ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_connector_id = value;
                    }
                    case 18 /*public_key*/ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_public_key = value;
                    }
                    case 26 /*signature*/ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signature = value;
                    }
                    case 32 /*signature_scheme*/ -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final ClprSignatureScheme value = ClprSignatureScheme.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal with no matching constant is kept as its raw int instead of
                        // being collapsed to UNRECOGNIZED.
                        temp_signature_scheme = value != ClprSignatureScheme.UNRECOGNIZED? value : enumOrdinal;
                    }
                    case 42 /*salt*/ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_salt = value;
                    }
                    case 50 /*channel_id*/ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_channel_id = value;
                    }
                    case 58 /*connector_contract*/ -> {
                        if (strictMode && temp_connector_contract != null)
                        {
                            throw new ParseException("A non-repeated connector_contract encountered more than once");
                        }
                        final ContractID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message yields ContractID.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0)
                        {
                            value = ContractID.DEFAULT;
                        }
                        else
                        {
                            if (messageLength > maxSize)
                            {
                                throw new ParseException(
                                    "connector_contract size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try
                            {
                                // Rejects a declared length that runs past the current limit
                                // before narrowing; for example, startPos 10 with length 20
                                // against limit 25 fails here.
                                if (startPos + messageLength > limitBefore)
                                {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit confines the nested parser, whose loop runs
                                // while input has remaining bytes, to exactly this message's
                                // bytes.
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(input,
                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // If the nested parser stopped short of the declared end, the
                                // lengths disagree and the field is rejected.
                                if (startPos + messageLength != input.position())
                                {
                                    throw new BufferOverflowException();
                                }
                            }
                            finally
                            {
                                // Restoring the outer limit in finally keeps it correct even when
                                // the nested parse throws, though that exception still ends this
                                // parse.
                                input.limit(limitBefore);
                            }
                        }
                        temp_connector_contract = value;
                    }
                    // Uses the same length-prefixed framing, strict duplicate check and limit
                    // handling as connector_contract, but delegates to Key.PROTOBUF.
                    case 66 /*admin_key*/ -> {
                        if (strictMode && temp_admin_key != null)
                        {
                            throw new ParseException("A non-repeated admin_key encountered more than once");
                        }
                        final Key value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0)
                        {
                            value = Key.DEFAULT;
                        }
                        else
                        {
                            if (messageLength > maxSize)
                            {
                                throw new ParseException(
                                    "admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try
                            {
                                if (startPos + messageLength > limitBefore)
                                {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input,
                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position())
                                {
                                    throw new BufferOverflowException();
                                }
                            }
                            finally
                            {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                    }
                    case 72 /*locked_stake*/ -> {
                        // Read as an unsigned 64-bit varint into a long; the writers emit it with
                        // writeLong and writeInt64.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_locked_stake = value;
                    }
                    default -> {
                        // Field number 0 is never valid in protobuf, so a tag below 8 means
                        // corrupt input.
                        if (field == 0)
                        {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are undefined, and ProtoConstants.get is only reached
                        // with 0 through 5.
                        if (wireType > 5)
                        {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null f means the field number is absent from the schema; a non-null f
                        // means the number is known but its tag matched no case, so the wire type
                        // is wrong.
                        if (f == null)
                        {
                            if (strictMode)
                            {
                                throw new UnknownFieldException(field);
                            }
                            else if (parseUnknownFields)
                            {
                                if ($unknownFields == null)
                                {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // extractField consumes the payload and keeps its bytes, so the
                                // writers can re-emit the field after the known ones.
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            }
                            else
                            {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        }
                        else
                        {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null)
            {
                // Sorting gives the retained unknown fields a fixed order, by UnknownField's
                // natural ordering, whatever order they arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new ClprCompleteConnectorTransactionBody(
                temp_connector_id, temp_public_key, temp_signature, temp_signature_scheme, temp_salt, temp_channel_id,
                temp_connector_contract, temp_admin_key, temp_locked_stake, $unknownFields);
        }
        catch (Exception anyException)
        {
            // ParseExceptions pass through unchanged; anything else, including the IOExceptions
            // from default and the buffer exceptions from the length checks, is wrapped in a new
            // ParseException.
            if (anyException instanceof ParseException)
            {
                throw (ParseException) anyException;
            }

            throw new ParseException(anyException);
        }
    }

    @Override
    protected final void writeImpl(
        @NonNull final ClprCompleteConnectorTransactionBody data, @NonNull final WritableSequentialData out)
        throws IOException
    {
        // Fields are written in field-number order, 1 through 9, matching the tags parseImpl
        // accepts; unknown fields go last.
        ProtoWriterTools.writeBytes(out, ClprCompleteConnectorTransactionBodySchema.CONNECTOR_ID, data.connectorId(), true);
        ProtoWriterTools.writeBytes(out, ClprCompleteConnectorTransactionBodySchema.PUBLIC_KEY, data.publicKey(), true);
        ProtoWriterTools.writeBytes(out, ClprCompleteConnectorTransactionBodySchema.SIGNATURE, data.signature(), true);
        ProtoWriterTools.writeEnumProtoOrdinal(out, ClprCompleteConnectorTransactionBodySchema.SIGNATURE_SCHEME, data.signatureSchemeProtoOrdinal());
        ProtoWriterTools.writeBytes(out, ClprCompleteConnectorTransactionBodySchema.SALT, data.salt(), true);
        ProtoWriterTools.writeBytes(out, ClprCompleteConnectorTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeMessage(out, ClprCompleteConnectorTransactionBodySchema.CONNECTOR_CONTRACT, data.connectorContract(), ContractID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ClprCompleteConnectorTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeLong(out, ClprCompleteConnectorTransactionBodySchema.LOCKED_STAKE, data.lockedStake(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    @SuppressWarnings("UnnecessaryLocalVariable")
    protected final int writeImpl(
        @NonNull final ClprCompleteConnectorTransactionBody data, @NonNull final byte[] output, final int startOffset)
    {
        // Tracks the write position in a local so that the method can return the number of bytes
        // written rather than the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteConnectorTransactionBodySchema.CONNECTOR_ID, data.connectorId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteConnectorTransactionBodySchema.PUBLIC_KEY, data.publicKey(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteConnectorTransactionBodySchema.SIGNATURE, data.signature(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, ClprCompleteConnectorTransactionBodySchema.SIGNATURE_SCHEME, data.signatureSchemeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteConnectorTransactionBodySchema.SALT, data.salt(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteConnectorTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprCompleteConnectorTransactionBodySchema.CONNECTOR_CONTRACT, data.connectorContract(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprCompleteConnectorTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprCompleteConnectorTransactionBodySchema.LOCKED_STAKE, data.lockedStake(), true);
        // Unlike the stream overload, this loop has no isEmpty guard, because iterating an empty
        // list simply writes nothing.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // For example, starting at offset 100 and ending at 140 returns 40.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final ClprCompleteConnectorTransactionBody data)
    {
        // The size comes from the record itself rather than being recomputed through the writer
        // tools.
        return data.protobufSize();
    }

    @Override
    public ClprCompleteConnectorTransactionBody getDefaultInstance()
    {
        return ClprCompleteConnectorTransactionBody.DEFAULT;
    }
}

package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Key.KeyOneOfType;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ThresholdKey;
import com.evnovia.hapi.node.base.schema.KeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Codec and utility methods for Key data element class.
 */
@SuppressWarnings("DuplicatedCode")
public final class KeyProtoCodec extends Codec<Key> {

    /**
     * Holds the initial sizing for Unknown Fields array when parsing. Starts as 1, but after first parse could be
     * determined to be larger and thus saved here for future parsers.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** Default instance key unset for reuse */
    public static final OneOf<KeyOneOfType> KEY_UNSET = new OneOf<>(KeyOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final Key parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize) throws ParseException{
        // Must not be over depth, very basic sanity check
        if (maxDepth < 0) {
            // Each nested message is parsed with maxDepth - 1, so a negative value here means the
            // caller's nesting allowance is used up. The check runs before any byte is read.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything below runs inside this try so that buffer, IO and unknown-field failures all
        // reach the caller as a ParseException.
        try {
            // create local vars for all fields and defaults if not set
            OneOf<KeyOneOfType> tempKey = KEY_UNSET;
            // Unknown fields tracking, if enabled via parseUnknownFields
            List<UnknownField> unknownFields = null;
            // read all bytes from this stream
            while (input.hasRemaining()) {
                int tag;
                // Running out of data while reading a tag is treated as the normal end of the
                // message, because a tag is only ever read on a field boundary.
                try {
                    // read field tag and wire-type combined as a single var int. Then we get the ordinal for the field
                    // key.field and key.wireType values,
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If the InputStream has no more date, then we have reached the end of the payload.
                    break;
                }
                // Bottom 3 bits of tag is wire type, rest of tag gives us field number.
                var field = tag >>> 3;
                // Get the field definition from the schema
                FieldDefinition f = KeySchema.getField(field);
                // read field data
                switch (tag) {
                    // The switch is on the whole tag, not the field number: 10 is field 1 with
                    // wire type 2 (1 << 3 | 2). The same field number with another wire type
                    // matches no case and is rejected in defaultCase, because the schema knows
                    // that field.
                    case 10 -> { // CONTRACT_ID type: com.evnovia.hapi.node.base.ContractID field: 1, name ContractID
                        // check for duplicate field
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            // tempKey is shared by every member of the one-of, so in strict mode
                            // this throws if any member was read before, not only an earlier
                            // CONTRACT_ID.
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        // create length delimited stream given the length prefix
                        final var messageLength = input.readVarInt(false);
                        final ContractID value;
                        // A zero length skips the nested parser and all limit handling, and yields
                        // the default instance.
                        if (messageLength == 0) { // handle empty object case
                            value = ContractID.DEFAULT;
                        } else {
                            // Check message sub size is not above max size
                            if (messageLength > maxSize) {
                                // This runs before the limit is touched, so an oversized length
                                // prefix fails without narrowing or reading anything.
                                throw new ParseException("contractID size "+messageLength+" is greater than max " + maxSize);
                            }
                            // remember current limit
                            final long limitBefore = input.limit();
                            // calculate and check new limit
                            final long startPos = input.position();
                            // The declared length must end inside the current limit, which may
                            // itself be a parent message's narrowed limit. For example, position
                            // 20, length 15 and limit 30 fails because 35 > 30.
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // The narrowed limit makes the nested parser's hasRemaining loop stop
                            // at the end of this field instead of reading into the following
                            // fields. The finally restores the outer limit even when parsing
                            // throws.
                            try {
                                // set new limit as message length
                                input.limit(startPos+messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // if we did not consume the correct number of bytes length delimited message, then we need
                                // to creating a more informative exception
                                if (startPos+messageLength != input.position()) {
                                    // The nested parser must stop exactly at the narrowed limit.
                                    // Stopping earlier means the content did not match the
                                    // declared length. The outer catch wraps this into a
                                    // ParseException.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // return to previous limit
                                input.limit(limitBefore);
                            }
                        }
                        // This replaces whatever member the one-of held, so outside strict mode
                        // the last member read wins.
                        tempKey = new OneOf<>(KeyOneOfType.CONTRACT_ID, value);
                    }
                    // 18 is field 2 with wire type 2 (16 | 2). ProtoParserTools.readBytes reads
                    // the length prefix itself and is given maxSize as its bound.
                    case 18 -> { // ED25519 type: bytes field: 2, name ED25519
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        tempKey = new OneOf<>(KeyOneOfType.ED25519, value);
                    }
                    // 26 is field 3 with wire type 2 (24 | 2).
                    case 26 -> { // RSA_3072 type: bytes field: 3, name RSA_3072
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        tempKey = new OneOf<>(KeyOneOfType.RSA_3072, value);
                    }
                    // 34 is field 4 with wire type 2 (32 | 2).
                    case 34 -> { // ECDSA_384 type: bytes field: 4, name ECDSA_384
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        tempKey = new OneOf<>(KeyOneOfType.ECDSA_384, value);
                    }
                    // 42 is field 5 with wire type 2 (40 | 2).
                    case 42 -> { // THRESHOLD_KEY type: com.evnovia.hapi.node.base.ThresholdKey field: 5, name thresholdKey
                        // check for duplicate field
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        // create length delimited stream given the length prefix
                        final var messageLength = input.readVarInt(false);
                        final ThresholdKey value;
                        if (messageLength == 0) { // handle empty object case
                            value = ThresholdKey.DEFAULT;
                        } else {
                            // Check message sub size is not above max size
                            if (messageLength > maxSize) {
                                throw new ParseException("thresholdKey size "+messageLength+" is greater than max " + maxSize);
                            }
                            // remember current limit
                            final long limitBefore = input.limit();
                            // calculate and check new limit
                            final long startPos = input.position();
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            try {
                                // set new limit as message length
                                input.limit(startPos+messageLength);
                                // ThresholdKey and KeyList can contain further Keys, so passing
                                // maxDepth - 1 here is what bounds that recursion. A Key reached
                                // with maxDepth below zero throws before reading anything.
                                value = ThresholdKey.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // if we did not consume the correct number of bytes length delimited message, then we need
                                // to creating a more informative exception
                                if (startPos+messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // return to previous limit
                                input.limit(limitBefore);
                            }
                        }
                        tempKey = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, value);
                    }
                    // 50 is field 6 with wire type 2 (48 | 2).
                    case 50 -> { // KEY_LIST type: com.evnovia.hapi.node.base.KeyList field: 6, name keyList
                        // check for duplicate field
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        // create length delimited stream given the length prefix
                        final var messageLength = input.readVarInt(false);
                        final KeyList value;
                        if (messageLength == 0) { // handle empty object case
                            value = KeyList.DEFAULT;
                        } else {
                            // Check message sub size is not above max size
                            if (messageLength > maxSize) {
                                throw new ParseException("keyList size "+messageLength+" is greater than max " + maxSize);
                            }
                            // remember current limit
                            final long limitBefore = input.limit();
                            // calculate and check new limit
                            final long startPos = input.position();
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            try {
                                // set new limit as message length
                                input.limit(startPos+messageLength);
                                value = KeyList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // if we did not consume the correct number of bytes length delimited message, then we need
                                // to creating a more informative exception
                                if (startPos+messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // return to previous limit
                                input.limit(limitBefore);
                            }
                        }
                        tempKey = new OneOf<>(KeyOneOfType.KEY_LIST, value);
                    }
                    // 58 is field 7 with wire type 2 (56 | 2).
                    case 58 -> { // ECDSA_SECP256K1 type: bytes field: 7, name ECDSA_secp256k1
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        tempKey = new OneOf<>(KeyOneOfType.ECDSA_SECP256K1, value);
                    }
                    // 66 is field 8 with wire type 2 (64 | 2). It decodes into the same ContractID
                    // type as field 1.
                    case 66 -> { // DELEGATABLE_CONTRACT_ID type: com.evnovia.hapi.node.base.ContractID field: 8, name delegatable_contract_id
                        // check for duplicate field
                        if (strictMode && !tempKey.equals(KEY_UNSET)) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        // create length delimited stream given the length prefix
                        final var messageLength = input.readVarInt(false);
                        final ContractID value;
                        if (messageLength == 0) { // handle empty object case
                            value = ContractID.DEFAULT;
                        } else {
                            // Check message sub size is not above max size
                            if (messageLength > maxSize) {
                                throw new ParseException("delegatable_contract_id size "+messageLength+" is greater than max " + maxSize);
                            }
                            // remember current limit
                            final long limitBefore = input.limit();
                            // calculate and check new limit
                            final long startPos = input.position();
                            if (startPos + messageLength > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            try {
                                // set new limit as message length
                                input.limit(startPos+messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // if we did not consume the correct number of bytes length delimited message, then we need
                                // to creating a more informative exception
                                if (startPos+messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // return to previous limit
                                input.limit(limitBefore);
                            }
                        }
                        // Only this kind value tells it apart from CONTRACT_ID when the key is
                        // written back.
                        tempKey = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, value);
                    }
                    // Any tag not matched above lands here, including a known field number with an
                    // unexpected wire type. The result is assigned back because defaultCase may
                    // allocate the list.
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // sort unknown fields and remember their count for sizing later parses
            if (unknownFields != null) {
                // This puts unknown fields into the ordering UnknownField defines, which is the
                // order writeImpl emits them in, whatever their order on the wire.
                Collections.sort(unknownFields);
                // This value only ever grows. It is a capacity hint for later parses and has no
                // effect on the parsed result.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // create Key object
            return new Key(
               tempKey,
            unknownFields
            );
        } catch (final Exception anyException) {
            // pass parse exceptions through, wrap everything else
            if (anyException instanceof ParseException parseException) {
                // ParseExceptions, including those from nested parsers, pass through unwrapped so
                // their message is kept.
                throw parseException;
            }
            // Any other exception, such as an IOException or a buffer underflow or overflow,
            // becomes the cause of a new ParseException.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag no case matched. Malformed tags are rejected first; then, in order, strict
     * mode rejects, parseUnknownFields records, and otherwise the field is skipped. Strict mode is
     * checked first, so it rejects unknown fields even when parseUnknownFields is also set.
     */
    private List<UnknownField> defaultCase(final int tag, int field, FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields, ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
                      // we have an unknown field
                      final var wireType = tag & 0x7;
                      if (field == 0) {
                          // Field number 0 is never valid in protobuf. For example, tag 2 would
                          // decode to field 0 with wire type 2.
                          throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                      } else if (wireType > 5) {
                          // The three low bits allow values up to 7, but protobuf defines wire
                          // types 0 to 5 only.
                          throw new IOException("Cannot understand wire_type of "+wireType);
                      } else if (f != null) {
                          // The schema knows this field number, so reaching here means it arrived
                          // with a wire type no case accepts. For example, tag 16 is field 2 as a
                          // varint instead of tag 18.
                          throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                      } else if (strictMode) {
                          // in strict mode, throw an exception for unknown fields
                          throw new UnknownFieldException(field);
                      } else if (parseUnknownFields) {
                          if (unknownFields == null) {
                            // The list is allocated lazily, so a message with no unknown fields
                            // passes null to the record constructor.
                            unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                          }
                          // ProtoConstants.get maps the wire type number to its constant. The same
                          // ordinal is used to rebuild the tag when writing.
                          unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                      } else {
                          // Neither strict nor recording: the field's bytes are consumed and
                          // dropped, so they do not survive a round trip.
                          ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                      }
          return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final Key data, @NonNull final WritableSequentialData out) throws IOException {
        // Write the field that is set in the one-of
        if (data.key().kind() == KeyOneOfType.CONTRACT_ID) {
            // The one-of holds a single kind, so at most one of these branches writes. UNSET
            // writes no field, only the unknown fields.
            ProtoWriterTools.writeMessage(out, KeySchema.CONTRACT_ID, (ContractID)data.key().as(), ContractID.PROTOBUF);
        }
        if (data.key().kind() == KeyOneOfType.ED25519) {
            ProtoWriterTools.writeBytes(out, KeySchema.ED25519, (Bytes)data.key().as(), true);
        }
        if (data.key().kind() == KeyOneOfType.RSA_3072) {
            ProtoWriterTools.writeBytes(out, KeySchema.RSA_3072, (Bytes)data.key().as(), true);
        }
        if (data.key().kind() == KeyOneOfType.ECDSA_384) {
            ProtoWriterTools.writeBytes(out, KeySchema.ECDSA_384, (Bytes)data.key().as(), true);
        }
        if (data.key().kind() == KeyOneOfType.THRESHOLD_KEY) {
            ProtoWriterTools.writeMessage(out, KeySchema.THRESHOLD_KEY, (ThresholdKey)data.key().as(), ThresholdKey.PROTOBUF);
        }
        if (data.key().kind() == KeyOneOfType.KEY_LIST) {
            ProtoWriterTools.writeMessage(out, KeySchema.KEY_LIST, (KeyList)data.key().as(), KeyList.PROTOBUF);
        }
        if (data.key().kind() == KeyOneOfType.ECDSA_SECP256K1) {
            ProtoWriterTools.writeBytes(out, KeySchema.ECDSA_SECP256K1, (Bytes)data.key().as(), true);
        }
        if (data.key().kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID) {
            ProtoWriterTools.writeMessage(out, KeySchema.DELEGATABLE_CONTRACT_ID, (ContractID)data.key().as(), ContractID.PROTOBUF);
        }
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag as field << 3 | wire type; for example, field 9 stored as
                // a varint gives 72. It relies on the wire type ordinals matching protobuf wire
                // type numbers, as ProtoConstants.get does when parsing.
                final int tag = uf.field() <<3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Only the tag is produced here; the stored bytes follow it unchanged. Unknown
                // fields always come after the one-of field, whatever their original position.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final Key data, @NonNull final byte[] output, final int startOffset) {
        // This uses the same field order as the stream writer. Each helper returns the number of
        // bytes it wrote, and nothing here checks that the array has room from startOffset on.
        int offset = startOffset;
        if (data.key().kind() == KeyOneOfType.CONTRACT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, KeySchema.CONTRACT_ID, (ContractID)data.key().as(), ContractID.PROTOBUF);
        }
        if (data.key().kind() == KeyOneOfType.ED25519) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, KeySchema.ED25519, (Bytes)data.key().as(), true);
        }
        if (data.key().kind() == KeyOneOfType.RSA_3072) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, KeySchema.RSA_3072, (Bytes)data.key().as(), true);
        }
        if (data.key().kind() == KeyOneOfType.ECDSA_384) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, KeySchema.ECDSA_384, (Bytes)data.key().as(), true);
        }
        if (data.key().kind() == KeyOneOfType.THRESHOLD_KEY) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, KeySchema.THRESHOLD_KEY, (ThresholdKey)data.key().as(), ThresholdKey.PROTOBUF);
        }
        if (data.key().kind() == KeyOneOfType.KEY_LIST) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, KeySchema.KEY_LIST, (KeyList)data.key().as(), KeyList.PROTOBUF);
        }
        if (data.key().kind() == KeyOneOfType.ECDSA_SECP256K1) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, KeySchema.ECDSA_SECP256K1, (Bytes)data.key().as(), true);
        }
        if (data.key().kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, KeySchema.DELEGATABLE_CONTRACT_ID, (ContractID)data.key().as(), ContractID.PROTOBUF);
        }
        // write unknown fields
        for (final var uf: data.getUnknownFields()) {
            final int tag = uf.field() <<3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // For example, startOffset 4 and a 32-byte ED25519 key write a 1-byte tag, a 1-byte length
        // and 32 bytes. That leaves offset at 38 and returns 34.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(Key data) {
        // The size comes from the record rather than from encoding it, and it has to agree with
        // the bytes the writers above produce.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Key getDefaultInstance() { return Key.DEFAULT; }
}

/*
 * Reads and writes TokenRejectTransactionBody in protobuf binary form. Field 1 holds an optional
 * AccountID owner, and field 2 repeats, one TokenReference per occurrence. parseImpl reads tags
 * until input runs out and parses each nested message within a narrowed limit. It appends every
 * field 2 message to a growing list and passes other tags to defaultCase, which rejects bad tags
 * and keeps or skips unknown fields. Both writeImpl methods emit the owner, then the rejections
 * list, then the kept unknown fields. A static capacity hint for unknown-field lists is shared
 * across parses.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.TokenReference;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenRejectTransactionBodySchema;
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

public final class TokenRejectTransactionBodyProtoCodec extends Codec<TokenRejectTransactionBody> {

    @Override
    @NonNull
    protected final TokenRejectTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so deep nesting stops here once the budget
        // goes negative.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            AccountID temp_owner = null;
            // Rejections begin as an empty list and grow through ProtoParserTools.addToList as
            // each field 2 message arrives.
            List<TokenReference> temp_rejections = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    // A tag varint cut short by the end of input ends the loop as though the
                    // message had finished.
                    tag = input.readVarInt(false);
                } catch (EOFException eof){
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = TokenRejectTransactionBodySchema.getField(field);
                //noinspection SwitchIntDef
                switch (tag) {
                    // Tag 10 is (1 << 3) | 2, the owner message.
                    case 10:
                        // In strict mode a second owner fails; otherwise the last one read
                        // replaces earlier ones. An empty owner becomes AccountID.DEFAULT, which
                        // is non-null, so it still counts for this check.
                        if (strictMode && temp_owner != null) throw new ParseException(
                                        "A non-repeated owner encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "owner size " + messageLength
                                                + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Narrowing the limit confines the inner parse to the declared
                                // length. For example, at position 3 with length 20 the limit
                                // becomes 23, and the inner parse must stop exactly there or a
                                // BufferOverflowException is raised.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so a failing inner parse still leaves the
                                // outer limit as it was.
                                input.limit(limitBefore);
                            }
                        }
                        temp_owner = value;
                        break;

                    // Tag 18 is (2 << 3) | 2. As a repeated field it has no duplicate check, and
                    // each occurrence adds one element; a zero-length message is added as
                    // TokenReference.DEFAULT.
                    case 18:
                        final int messageLength0 = input.readVarInt(false);
                        TokenReference value0;
                        if (messageLength0 == 0) {
                            value0 = TokenReference.DEFAULT;
                        } else {
                            if (messageLength0 > maxSize)
                                throw new ParseException(
                                        "rejections size " + messageLength0 + " is greater than max "
                                                + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength0 > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength0);
                                value0 = TokenReference.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength0 != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize limits the element count as well as each message's byte length.
                        // Once the list holds maxSize entries, one more rejection fails before it
                        // is appended.
                        if(temp_rejections.size() >= maxSize) throw new ParseException("rejections size %d is greater than max maxSize".formatted(temp_rejections.size()));
                        temp_rejections = ProtoParserTools.addToList(temp_rejections, value0);
                        break;

                    default: {
                        // Every other tag goes to defaultCase, which returns the unknown-field
                        // list, created on first use.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // If the accumulated list is an UnmodifiableArrayList, it is switched to read-only
            // before the record takes it.
            if (temp_rejections instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Kept unknown fields are sorted by UnknownField's own ordering. The largest count
                // seen so far becomes the starting capacity for later parses.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            //noinspection ConstantConditions
            return new TokenRejectTransactionBody(temp_owner, temp_rejections, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions keep their own message. Anything else, such as a
            // BufferUnderflowException from a length running past the limit, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // private method used in the default case for the switch statement in parseImpl
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, final boolean strictMode,
           final boolean parseUnknownFields, List<UnknownField> $unknownFields, @NonNull final ReadableSequentialData input,
           final int maxSize) throws ParseException, IOException {
        // else we read a field that we don't understand
        final int wireType = tag & 7;
        // Handles a tag the switch did not match. Field 0 and wire types above 5 are malformed. A
        // field number the schema knows means the wire type was wrong: tag 16 is field 2 with wire
        // type 0 and ends in the Bad tag error.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        //noinspection MagicConstant
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Only field numbers absent from the schema count as unknown. Strict mode rejects them.
        // Otherwise their bytes are kept when parseUnknownFields is set, or skipped so parsing can
        // continue.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, so a message without unknown fields keeps null.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                //noinspection MagicConstant
                $unknownFields
                        .add(new UnknownField(field, ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                        maxSize)));
            } else {
                //noinspection MagicConstant
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            //noinspection DataFlowIssue
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull final TokenRejectTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields go out first in field-number order, with the unknown fields appended after
        // them.
        ProtoWriterTools.writeMessage(
                    out, TokenRejectTransactionBodySchema.OWNER, data.owner(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                    out,
                    TokenRejectTransactionBodySchema.REJECTIONS,
                    data.rejections(),
                    TokenReference.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            //noinspection DataFlowIssue
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type constant's ordinal;
                // field 4 with ordinal 0 gives tag 32.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same bytes into output from startOffset. Each helper returns the bytes it wrote,
     * and the total of these is returned, not the end offset.
     */
    @Override
    protected final int writeImpl(@NonNull final TokenRejectTransactionBody data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenRejectTransactionBodySchema.OWNER, data.owner(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TokenRejectTransactionBodySchema.REJECTIONS, data.rejections(), TokenReference.PROTOBUF);
        //noinspection DataFlowIssue
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TokenRejectTransactionBody data) {
        // The size comes from the record itself rather than from a trial encoding.
        return data.protobufSize();
    }

    @Override
    public TokenRejectTransactionBody getDefaultInstance() {
        return TokenRejectTransactionBody.DEFAULT;
    }

    /**
     * Static and shared by every parse in this codec. It only grows, tracking the most unknown
     * fields one message has held, and sets the starting capacity of new unknown-field lists.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
}

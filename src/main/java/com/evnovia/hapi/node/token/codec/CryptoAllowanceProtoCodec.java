/*
 * Reads and writes CryptoAllowance in protobuf wire format. parseImpl reads tags until the input
 * ends. Owner and spender are length-delimited nested AccountID messages, amount is a varint
 * int64, and every other tag goes to defaultCase to be rejected, skipped or kept as an
 * UnknownField. The writeImpl overloads emit owner, spender and amount in field-number order and
 * then replay the kept unknown fields, so those fields survive a parse followed by a write. The
 * static $initialSizeOfUnknownFieldsArray is shared by every parse and sets the starting capacity
 * of the unknown-field list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoAllowance;
import com.evnovia.hapi.node.token.schema.CryptoAllowanceSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.List;

/**
 * Protobuf codec for CryptoAllowance
 */
public final class CryptoAllowanceProtoCodec
    extends Codec<CryptoAllowance> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final CryptoAllowance parseImpl(
        @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int depth, final int maxSize) throws ParseException {
        // Each nested AccountID lowers depth by one, and a negative depth stops recursion before
        // any byte is read.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
       try {
            AccountID owner = null;
            AccountID spender = null;
            long amount = 0L;
                List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of data while reading a tag ends the loop normally rather than
                    // failing.
                    tag = input.readVarInt(false);
                } catch(EOFException e) {
                    break;
                }
                // The field number is the tag shifted past its three wire-type bits, e.g. tag 18
                // >>> 3 = 2.
                final int field = tag >>> 3;
                final var f = CryptoAllowanceSchema.getField(field);
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                // (length-delimited). Tag 24 is field 3 with wire type 0, a varint. A known field
                // carrying any other wire type falls to defaultCase and is rejected there.
                switch (tag) {
                    case 10 -> {
                        // A second owner is an error only in strict mode; otherwise it replaces
                        // the first.
                        if (strictMode && owner != null)
                                  throw new ParseException(
                                      "A non-repeated owner encountered more than once");
                        int len = input.readVarInt(false);
                        if (len == 0) {
                            // An empty nested message becomes AccountID.DEFAULT without calling
                            // the nested codec.
                            owner = AccountID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before anything is
                            // read, so an oversized length fails early.
                            if (len > maxSize)
                                throw new ParseException("owner size " + len +
                                    " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // restrict the input to the nested message while it is parsed
                                if (startPos + len > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                owner = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested parse must end exactly at startPos + len. Any gap
                                // means the length and the content disagree.
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even on failure, so the remaining
                                // fields are read against the full window.
                                input.limit(limitBefore);
                            }
                        }
              }
                    case 18 -> {
                        // Spender follows the same steps as owner; the two branches differ only in
                        // the target variable and message text.
                        if (strictMode && spender != null)
                                  throw new ParseException(
                                      "A non-repeated spender encountered more than once");
                        int len = input.readVarInt(false);
                        if (len == 0) {
                            spender = AccountID.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("spender size " + len +
                                    " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // restrict the input to the nested message while it is parsed
                                if (startPos + len > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                spender = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
              }
                    case 24 -> {
                        // Amount has no duplicate check, even in strict mode, so the last value
                        // read wins.
                        final long value = ProtoParserTools.readInt64(input);
                        amount = value;
                    }

                    default ->
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);

                }
            }

            if ($unknownFields != null) {
                // Sorting with a null comparator uses the natural order of UnknownField.
                $unknownFields.sort(null);
                // The largest list size seen so far becomes the starting capacity for later
                // parses.
                $initialSizeOfUnknownFieldsArray =
                    Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CryptoAllowance(owner, spender, amount, $unknownFields);
        } catch(Exception anyException) {
           // A ParseException is rethrown as is; other exceptions are wrapped once.
           if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Starts at one and only grows. Every instance and every parse reads and updates this one
     * value.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            @Nullable List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // Only wire types 0 through 5 are accepted, so 6 and 7 are refused below.
        final int wireType = tag & 7;
        if (field == 0) {
            // Field number 0 never appears in valid protobuf, so a tag below 8 marks corrupt
            // input.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
                 if (strictMode) {
                        // In strict mode any field number unknown to the schema stops the parse.
                        throw new UnknownFieldException(field);
                 }
                 if (parseUnknownFields) {
                     // The list is allocated only on the first unknown field, so a clean message
                     // leaves it null.
                     if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                     $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                  } else {
                     ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                  }
         } else {
            // The schema knows this field number, but the tag matched no case, so the wire type
            // must be wrong.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");

        }
                return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final CryptoAllowance data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields go out in order 1, 2, 3, and unknown fields always come after them.
        ProtoWriterTools.writeMessage(out, CryptoAllowanceSchema.OWNER, data.owner(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CryptoAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLong(out, CryptoAllowanceSchema.AMOUNT, data.amount(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and wire-type ordinal, e.g. field 9
                // with ordinal 0 gives 9<<3|0 = 72, followed by the raw bytes kept from parsing.
                int tag = uf.field() << 3 |uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                 uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final CryptoAllowance data, @NonNull final byte[] output, int offset) {
        // Each helper's return value is added to offset, so offset minus start gives the bytes
        // written into output.
        int start = offset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoAllowanceSchema.OWNER, data.owner(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoAllowanceSchema.SPENDER, data.spender(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, CryptoAllowanceSchema.AMOUNT, data.amount(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 |uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - start;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final CryptoAllowance data) {
        // Delegates to the record's own size calculation.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoAllowance getDefaultInstance() {
        return CryptoAllowance.DEFAULT;
    }
}

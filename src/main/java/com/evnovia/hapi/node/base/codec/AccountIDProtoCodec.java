/*
 * Converts AccountID between protobuf wire bytes and objects. parseImpl reads tag/value pairs
 * until the input runs out and fills shard, realm and a one-of that holds either an account number
 * or alias bytes. Any tag it does not match goes to defaultCase, which rejects it, keeps its raw
 * bytes or skips it. Both writeImpl overloads emit the same order: shard, realm, whichever one-of
 * branch is set, then stored unknown fields, either to a stream or into a byte array. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse and sizes each new unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.schema.AccountIDSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AccountIDProtoCodec extends Codec<AccountID> {
    /**
     * Shared by all parses on this class. It only grows: each parse that keeps unknown fields
     * raises it to that parse's count, and defaultCase uses it as the starting capacity of the
     * next list it creates.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /** The ONE OF type representing account being unset. */
    public static final OneOf<AccountID.AccountOneOfType> ACCOUNT_UNSET = new OneOf<>(AccountID.AccountOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final AccountID parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Nested parses are called with maxDepth - 1, so a negative value means the nesting limit
        // was passed; this is checked before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields absent from the input keep these defaults: 0 for shard and realm, and
            // ACCOUNT_UNSET for the one-of.
            long shardNum = 0L;
            long realmNum = 0L;
            OneOf<AccountID.AccountOneOfType> account = ACCOUNT_UNSET;
            // Stays null unless an unknown field is actually kept, so messages without unknown
            // fields allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the message instead of failing
                    // the parse.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 34 (binary 100010) gives field 4 and wire type 2, which is
                // length-delimited.
                final int field = tag >>> 3;

                final FieldDefinition fieldDefinition = AccountIDSchema.getField(field);
                // If we match a field that we didn't recognize in the schema, it will be null.
                // If that's the case, we will go to the default branch of the switch.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint); tag 16 is field 2 with the same
                    // wire type.
                    case 8: shardNum = ProtoParserTools.readInt64(input); break; // shard_num
                    case 16: realmNum = ProtoParserTools.readInt64(input); break; // realm_num
                    // account_num and alias share one one-of, so whichever appears last in the
                    // input replaces the earlier one.
                    case 24: account = new OneOf<>(AccountID.AccountOneOfType.ACCOUNT_NUM,ProtoParserTools.readInt64(input)); break; // account_num
                    // Tag 34 is field 4, length-delimited; the alias length may not exceed
                    // maxSize.
                    case 34: account = new OneOf<>(AccountID.AccountOneOfType.ALIAS,ProtoParserTools.readBytes(input,maxSize)); break; // alias
                    default:{
                       unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            if(unknownFields!=null) {
                // Sorting puts the kept unknown fields in UnknownField's natural order, whatever
                // order they arrived in.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }

            // unknownFields is passed as null when none were kept.
            return new AccountID(shardNum, realmNum, account, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged, and any other exception is wrapped, so
            // callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode,  boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 0x7;
        // Field number 0 is never valid in protobuf, so a tag that decodes to it means the bytes
        // are malformed.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else  {
            // Reached when the field number is in the schema but the tag did not match any case,
            // that is, the wire type is wrong for that field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final AccountID data, @NonNull final WritableSequentialData out) throws IOException {
        // shard_num
        ProtoWriterTools.writeLong(out, AccountIDSchema.SHARD_NUM, data.shardNum(), true);
        // realm_num
        ProtoWriterTools.writeLong(out, AccountIDSchema.REALM_NUM, data.realmNum(), true);
        // account_num
        if (data.account().kind() == AccountID.AccountOneOfType.ACCOUNT_NUM) {
            // The one-of stores its value untyped, so it is cast to the type that the kind
            // guarantees.
            ProtoWriterTools.writeLong(out, AccountIDSchema.ACCOUNT_NUM, (Long) data.account().as(), true);
        }
        // alias
        if (data.account().kind() == AccountID.AccountOneOfType.ALIAS) {
            ProtoWriterTools.writeBytes(out, AccountIDSchema.ALIAS, (Bytes) data.account().as(), true);
        }
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                    // Rebuilds the tag from the field number and the wire type's ordinal, which
                    // assumes the ordinal equals the protobuf wire type number. For example, field
                    // 7 with wire type 2 gives 58. The saved value bytes follow the tag.
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final AccountID data, @NonNull final byte[] output, int startOffset) {
        // Each writer returns the number of bytes it wrote, which advances offset; the method
        // returns the total written since startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountIDSchema.SHARD_NUM, data.shardNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountIDSchema.REALM_NUM, data.realmNum(), true);
        if (data.account().kind() == AccountID.AccountOneOfType.ACCOUNT_NUM) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, AccountIDSchema.ACCOUNT_NUM, (Long) data.account().as(), true);
        }
        if (data.account().kind() == AccountID.AccountOneOfType.ALIAS) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, AccountIDSchema.ALIAS, (Bytes) data.account().as(), true);
        }
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(AccountID data) {
        // Delegates to the record's own size calculation, which must match what writeImpl emits.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountID getDefaultInstance() {
        return AccountID.DEFAULT;
    }

}

/*
 * Converts TransferList messages to and from protobuf wire format. parseImpl reads tags until
 * input runs out and decodes each field-1 length-delimited entry as a nested AccountAmount,
 * reading it under a temporarily narrowed input limit. Other fields are rejected, kept or skipped
 * depending on the mode flags. Both writeImpl variants emit the account amounts first and then any
 * retained unknown fields, one to a stream and one to a byte array. A static counter, shared by
 * every parse, sizes the unknown-field list from the largest count seen so far.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.base.schema.TransferListSchema;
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
 * Codec for parsing and writing {@link TransferList} objects as per protobuf
 * specification.
 */
public final class TransferListProtoCodec extends Codec<com.evnovia.hapi.node.base.TransferList> {
    /**
     * Starting capacity for unknown-field lists; it only grows, to the largest unknown-field count
     * any earlier parse produced.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override()
    @NonNull
    protected final com.evnovia.hapi.node.base.TransferList parseImpl(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth minus one, so nesting deeper than the
        // starting value fails here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<AccountAmount> accountAmounts = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // An end of input where a tag would start is treated as the normal end of the
                    // message.
                    break;
                }
                // The field number is the tag without its low three bits; tag 0x0A (10) gives
                // field 1 with wire type 2.
                final int field = tag >>> 3;
                FieldDefinition fieldDef = TransferListSchema.getField(field);
                // Matching the whole tag means field 1 is accepted only as length-delimited; field
                // 1 with any other wire type reaches the default branch, finds a field definition
                // and fails as a bad tag.
                switch (tag) {
                    case 0x0A -> {
                        final AccountAmount value;
                        final int lengthOfAccountAmounts = input.readVarInt(false);
                        // A zero-length entry becomes the default AccountAmount without calling
                        // the nested parser.
                        if (lengthOfAccountAmounts == 0) {
                            value = AccountAmount.DEFAULT;
                        } else if (lengthOfAccountAmounts > maxSize) {
                            throw new ParseException(
                                    "accountAmounts size " + lengthOfAccountAmounts + " is greater than max " + maxSize);
                        } else {
                            final var oldLimit = input.limit();
                            long startPosition = input.position();
                            try {
                                // Narrowing the limit stops the nested parser from reading into
                                // the fields that follow; with start 10 and length 5 the limit
                                // becomes 15, and a length that ends past the current limit fails
                                // first.
                                if (startPosition + lengthOfAccountAmounts > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPosition + lengthOfAccountAmounts);
                                value = AccountAmount.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length;
                                // stopping short is treated as an error.
                                if(startPosition + lengthOfAccountAmounts != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // Caps the number of entries at maxSize, separate from the per-entry byte
                        // cap checked above.
                        if (accountAmounts.size() >= maxSize) {
                            throw new ParseException("accountAmounts size %d is greater than max maxSize".formatted(accountAmounts.size()));
                        }
                        // The returned list is kept because the starting list is the immutable
                        // empty list.
                        accountAmounts = ProtoParserTools.addToList(accountAmounts, value);
                    }
                    default -> {
                        // The wire type is the low three bits of the tag.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines no wire types above 5.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // If there is no such field definition, then this is an unknown field. In strict mode we
                        // must throw an exception, otherwise we will track them -- or we will just skip them
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // Allocated only on the first unknown field, so messages without
                                // any pass null to the constructor.
                                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // We found a tag of the wrong type. Throw a bad protobuf encoding exception.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // The parsed list is frozen so the returned message cannot be changed through it.
            if (accountAmounts instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }

            if (unknownFields != null) {
                // Unknown fields are kept in their natural sort order rather than arrival order
                // before being stored.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new TransferList(accountAmounts, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; I/O, buffer and runtime errors are wrapped
            // so callers see a single exception type.
            if (anyException instanceof ParseException) throw (ParseException) anyException;
            throw new ParseException(anyException);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final com.evnovia.hapi.node.base.TransferList data,
            @NonNull final WritableSequentialData out)
            throws IOException {

        // Writes each AccountAmount as a length-delimited entry under field 1.
        ProtoWriterTools.writeMessageList(out, TransferListSchema.ACCOUNT_AMOUNTS, data.accountAmounts(), AccountAmount.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields()
                    .forEach(uf -> {
                        // Rebuilds the tag from field number and wire-type ordinal; field 5 with
                        // ordinal 2 gives 5 << 3 | 2 = 42.
                        int tag = uf.field() << 3 | uf.wireType().ordinal();
                        out.writeVarInt(tag, false);
                        uf.bytes().writeTo(out);
                    });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final com.evnovia.hapi.node.base.TransferList data, @NonNull final byte[] output, final int startOffset) {
        // Output goes at startOffset, and each helper returns how many bytes it wrote, which
        // advances the offset.
        var offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TransferListSchema.ACCOUNT_AMOUNTS, data.accountAmounts(), AccountAmount.PROTOBUF);
        for (var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(com.evnovia.hapi.node.base.TransferList data) {
        // The size comes from the record itself rather than being recomputed from the fields here.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public com.evnovia.hapi.node.base.TransferList getDefaultInstance() {
        return TransferList.DEFAULT;
    }
}

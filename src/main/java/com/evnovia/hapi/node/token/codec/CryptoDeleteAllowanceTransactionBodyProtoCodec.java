package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.NftRemoveAllowance;
import com.evnovia.hapi.node.token.schema.CryptoDeleteAllowanceTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for {@link CryptoDeleteAllowanceTransactionBody}.
 */
public final class CryptoDeleteAllowanceTransactionBodyProtoCodec
        extends Codec<CryptoDeleteAllowanceTransactionBody> {
    /**
     * Guess at the number of unknown fields encountered while parsing. This starts at 1 and grows to the largest
     * number of unknown fields seen in a single message, and is used as the initial size of the {@link ArrayList}
     * that stores them.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public CryptoDeleteAllowanceTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting
        // limit was passed before this message was read. The check runs before any bytes are
        // consumed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // init fields to default values
            List<NftRemoveAllowance> nftAllowances = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                // read the field key
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // we are happy to get EOF at this point as we just don't have a new field to parse
                    break;
                }
                // A protobuf tag holds the field number above its low three wire-type bits. For
                // example, tag 18 gives field 2 and wire type 2 (length-delimited).
                final int field = tag >>> 3;

                // get the field definition for the field number
                final FieldDefinition fieldDefinition =
                        CryptoDeleteAllowanceTransactionBodySchema.getField(field);
                // dispatch on the full tag (field number and wire type)
                switch (tag) {
                    // Only tag 18 (field 2, wire type 2) is accepted here. Field 2 arriving with
                    // any other wire type falls to default and is rejected there as a bad tag.
                    case 18 /*field 2 NESTED lenient no wrapper*/ -> {
                        NftRemoveAllowance value;
                        final int len = input.readVarInt(false);
                        // A zero-length entry still adds one element, the default value, so the
                        // list keeps one element per encoded entry.
                        if (len == 0) {
                            value = NftRemoveAllowance.DEFAULT;
                        } else {
                            // The length is checked against the 2097152-byte cap before the read
                            // limit is narrowed.
                            if (len > 2097152) {
                                throw new ParseException("nftAllowances size " + len + " is greater than max 2097152");
                            }

                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // Reject a length that runs past the current limit, which may
                                // itself be the bound of an enclosing message.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrow the limit so the nested parser stops at the end of this
                                // entry instead of reading the following fields.
                                input.limit(startPos + len);
                                value = NftRemoveAllowance.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1);
                                // The nested parse must consume exactly len bytes. Stopping short
                                // means the entry was not fully read.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer limit comes back even when the
                                // nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // enforce list size limit, we enforce max size even in lenient mode.
                        if (nftAllowances.size() >= 2097152) {
                            throw new ParseException(
                                    "nftAllowances size %d is greater than max 2097152"
                                            .formatted(nftAllowances.size()));
                        }
                        // The result is reassigned because the starting value is
                        // Collections.emptyList(), which cannot be added to.
                        nftAllowances = ProtoParserTools.addToList(nftAllowances, value);
                    }
                    default -> {
                        // Wire types 6 and 7 are undefined, hence the check for values above 5.
                        final int wireType = tag & 0x7;

                        // sanity check the wire type and field number
                        if (field == 0) {
                            // this doesn't seem to be a valid field number, or the data is not valid protobuf
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException(
                                    "Cannot understand wire_type of " + wireType);
                        }

                        // A known field number whose wire type did not match a switch case ends up
                        // here and is rejected even in lenient mode.
                        if (fieldDefinition == null) {
                            // we found a field we don't know what to do with
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // parse it as a extraField, so we can write it out again
                                if (parseUnknownFields) {
                                    // looks like we are going to use this so lets create the list
                                    if (unknownFields == null) {
                                        // Created lazily, so a message with no unknown fields
                                        // passes null to the record.
                                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                    }
                                    unknownFields.add(new UnknownField(
                                            field,
                                            ProtoConstants.get(wireType),
                                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                                } else {
                                    // Unknown bytes are still consumed so the next read starts at
                                    // a tag.
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                }
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]"
                            );
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // great time to sort it
                Collections.sort(unknownFields);
                // remember the largest number of unknown fields seen so far
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // unknownFields is null here when none were collected.
            return new CryptoDeleteAllowanceTransactionBody(nftAllowances, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is to avoid double wrapping. IOException and buffer
            // exceptions are wrapped.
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
    public void write(@NonNull final CryptoDeleteAllowanceTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field 2 nftAllowances
        ProtoWriterTools.writeMessageList(out, CryptoDeleteAllowanceTransactionBodySchema.NFT_ALLOWANCES, data.nftAllowances(), NftRemoveAllowance.PROTOBUF);
        // write unknownFields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag, e.g. field 5 with wire type 2 gives 42. The ordinal must equal
                // the wire-type number, mirroring ProtoConstants.get(wireType) in parse.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Unknown fields go after all known fields, in the sorted order parse stored them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Size is found by parsing the whole message; input is left positioned after it.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(CryptoDeleteAllowanceTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CryptoDeleteAllowanceTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        // This parses the whole message, so it costs as much as parse.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoDeleteAllowanceTransactionBody getDefaultInstance() {
        return CryptoDeleteAllowanceTransactionBody.DEFAULT;
    }
}

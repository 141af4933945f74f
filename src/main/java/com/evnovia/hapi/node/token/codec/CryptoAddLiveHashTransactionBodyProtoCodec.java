/*
 * Reads and writes CryptoAddLiveHashTransactionBody in protobuf wire format. parseImpl reads tags
 * until the input runs out and decodes the one known field, liveHash, as a length-delimited nested
 * message. Every other tag goes to defaultCase, which rejects it, skips it or keeps its raw bytes
 * as an UnknownField. Both writeImpl overloads emit liveHash and then replay the kept unknown
 * fields, so fields this schema does not define survive a parse followed by a write. The static
 * $initialSizeOfUnknownFieldsArray is shared by every parse and sets the starting capacity of the
 * unknown-field list.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoAddLiveHashTransactionBody;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.CryptoAddLiveHashTransactionBodySchema;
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
 * Protobuf codec for CryptoAddLiveHashTransactionBody
 */
public final class CryptoAddLiveHashTransactionBodyProtoCodec
    extends Codec<CryptoAddLiveHashTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final CryptoAddLiveHashTransactionBody parseImpl(
        @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int depth, final int maxSize) throws ParseException {
        // Each nested message level lowers depth by one, which caps recursion on deeply nested
        // input.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
       try {
            LiveHash liveHash = null;
                List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag means the data ended between fields, so
                    // the loop stops instead of failing.
                    tag = input.readVarInt(false);
                } catch(EOFException e) {
                    break;
                }
                // A tag packs the field number above three wire-type bits. Tag 26 is field 3 (3<<3
                // = 24) with wire type 2, length-delimited.
                final int field = tag >>> 3;
                final var f = CryptoAddLiveHashTransactionBodySchema.getField(field);
                // The switch is on the whole tag, not the field number. Field 3 arriving with any
                // other wire type therefore falls to defaultCase, which rejects it because the
                // schema knows that field.
                switch (tag) {
                    case 26 -> {
                        // In non-strict mode a second liveHash simply replaces the first.
                        if (strictMode && liveHash != null)
                                  throw new ParseException(
                                      "A non-repeated liveHash encountered more than once");
                        int len = input.readVarInt(false);
                        if (len == 0) {
                            // A zero length yields LiveHash.DEFAULT without calling the nested
                            // codec.
                            liveHash = LiveHash.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("liveHash size " + len +
                                    " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // restrict the input to the nested message while it is parsed
                                if (startPos + len > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                liveHash = LiveHash.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested parse must consume exactly len bytes. Stopping short,
                                // for example at 115 of 120, throws.
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the outer limit in finally keeps the remaining fields
                                // readable even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
              }
                    default ->
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);

                }
            }

            if ($unknownFields != null) {
                // Sorting with a null comparator uses the natural order of UnknownField.
                $unknownFields.sort(null);
                // Keeping the largest count seen lets later parses allocate a list big enough from
                // the start.
                $initialSizeOfUnknownFieldsArray =
                    Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new CryptoAddLiveHashTransactionBody(liveHash, $unknownFields);
        } catch(Exception anyException) {
           // ParseExceptions pass through unchanged. Anything else, such as buffer or IO errors,
           // is wrapped.
           if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Starts at one and only ever grows, because each parse that finds unknown fields can raise
     * it.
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
        // The low three bits hold the wire type. Values 6 and 7 are not defined in protobuf and
        // are refused below.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
                 // Strict mode turns any field number absent from the schema into an
                 // UnknownFieldException.
                 if (strictMode) {
                        throw new UnknownFieldException(field);
                 }
                 if (parseUnknownFields) {
                     // The list is created only when needed, so messages with no unknown fields
                     // keep it null.
                     if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                     $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                  } else {
                     ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                  }
         } else {
            // Reached when the schema knows the field number but no case matched the tag, meaning
            // a known field arrived with an unexpected wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");

        }
                return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final CryptoAddLiveHashTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, CryptoAddLiveHashTransactionBodySchema.LIVE_HASH, data.liveHash(), LiveHash.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type ordinal, e.g. field 7
                // with ordinal 2 gives 7<<3|2 = 58. The bytes stored at parse time follow it.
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
    protected final int writeImpl(@NonNull final CryptoAddLiveHashTransactionBody data, @NonNull final byte[] output, int offset) {
        // Each helper returns the bytes it wrote and is added to offset, so offset minus start is
        // the total written.
        int start = offset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoAddLiveHashTransactionBodySchema.LIVE_HASH, data.liveHash(), LiveHash.PROTOBUF);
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
    public int measureRecord(final CryptoAddLiveHashTransactionBody data) {
        // Delegates to the size the record computes for itself.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CryptoAddLiveHashTransactionBody getDefaultInstance() {
        return CryptoAddLiveHashTransactionBody.DEFAULT;
    }
}

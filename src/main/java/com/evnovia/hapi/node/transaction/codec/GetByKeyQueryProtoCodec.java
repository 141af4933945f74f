/*
 * Converts GetByKeyQuery values to and from protobuf binary form. parseImpl loops over tags until
 * input ends. The header (tag 0x0A, field 1) and key (tag 0x12, field 2) are length-delimited
 * messages, each parsed by its own codec inside a limit narrowed to its body. Any other tag goes
 * to defaultCase. Both writeImpl overloads write the header, then the key, then any unknown fields
 * kept from parsing. The static capacity hint is shared across all parses on this class.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.transaction.GetByKeyQuery;
import com.evnovia.hapi.node.transaction.schema.GetByKeyQuerySchema;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ProtoCodec for node/transaction/GetByKeyQuery.java model object.
 */
public final class GetByKeyQueryProtoCodec extends Codec<GetByKeyQuery> {
    /**
     * Starting capacity for a new unknown-field list; raised to the largest count any single parse
     * has collected, never lowered.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "LoopConditionNotUpdatedInsideLoop","unchecked"})
    protected final GetByKeyQuery parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested messages receive maxDepth - 1, so maxDepth 0 allows this message but makes a
        // nested header or key fail this check.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
               QueryHeader temp_header = null;
               Key temp_key = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of input while reading a tag is treated as the end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = GetByKeyQuerySchema.getField(field);
                // Whole-tag matching means a known field sent with a wire type other than
                // length-delimited (1 << 3 | 2 = 0x0A, 2 << 3 | 2 = 0x12) reaches defaultCase and
                // is rejected there.
                switch(tag) {
                    case 0x0A -> {
                        // Only strict mode rejects a second header; otherwise the last one read
                        // wins.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        QueryHeader value;
                        final int messageLength = input.readVarInt(false);
                        // An empty body becomes QueryHeader.DEFAULT without invoking the nested
                        // parser.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // The nested parser is confined to the body; with startPos 40 and
                                // length 12 the limit becomes 52, and afterwards the position must
                                // equal 52, or the body was not fully consumed.
                                input.limit(startPos + messageLength);
                                value =
                                        QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            }finally {
                                // Restoring the outer limit in finally keeps the rest of the input
                                // readable even if the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                    }
                    case 0x12 -> {
                        // As with the header, duplicates fail only in strict mode.
                        if (strictMode && temp_key != null) {
                            throw new ParseException("A non-repeated key encountered more than once");
                        }
                        Key value;
                        final int messageLength = input.readVarInt(false);
                        // An empty body becomes Key.DEFAULT.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // Same narrowing as for the header: a body longer than the
                                // remaining input fails before any nested read.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            }finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_key = value;
                    }
                    default -> unknownFields = defaultCase(tag, field, f, strictMode,parseUnknownFields,unknownFields,input,maxSize);
                }
            }
            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's natural ordering before being stored
                // in the model.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new  GetByKeyQuery(
                temp_header,
                temp_key,
                unknownFields
            );
        } catch (Exception  anyException) {
            // A ParseException is rethrown as is; every other exception, including the buffer
            // exceptions above, is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

  /**
   * A field number of 0 or a wire type above 5 is malformed. An unrecognised field number fails in
   * strict mode, is kept with its wire type and raw bytes when parseUnknownFields is set, or else
   * is skipped. The returned list must be reassigned by the caller because it may be newly
   * created.
   */
  private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
    final int wireType = tag & 7;
    if (field == 0) {
        throw new IOException("Bad protobuf encoding. We read a field value of " + field);
    } else if (wireType > 5) {
        throw new IOException("Cannot understand wire_type of " + wireType);
    }
    // A non-null definition here means a known field with an unexpected wire type, which ends in
    // the error below.
    if (f == null) {
        if (strictMode) {
            throw new UnknownFieldException(field);
        } else if (parseUnknownFields) {
            // The list is created only on the first kept unknown field.
            if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
        } else {
            ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize);
        }
        return unknownFields;
    } else {
        // The tag we found doesn't make any sense
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }
  }

    @Override
    protected final void writeImpl(@NonNull final GetByKeyQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
         ProtoWriterTools.writeMessage(out, GetByKeyQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
         ProtoWriterTools.writeMessage(out, GetByKeyQuerySchema.KEY, data.key(), Key.PROTOBUF);
        // Unknown fields follow the known ones; each tag is rebuilt as field << 3 | wire-type
        // ordinal, e.g. field 5 with ordinal 0 gives 40, and then the captured bytes are copied
        // back.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(
                uf -> {
                    int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final GetByKeyQuery data, @NonNull final byte[] output, final int startOffset) {
        // totalSize begins at startOffset and serves as the write position; the return value is
        // only the bytes written by this call.
        int totalSize = startOffset;

        totalSize += ProtoArrayWriterTools.writeMessage(output, totalSize, GetByKeyQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        totalSize += ProtoArrayWriterTools.writeMessage(output, totalSize, GetByKeyQuerySchema.KEY, data.key(), Key.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            totalSize += ProtoArrayWriterTools.writeUnsignedVarInt(output, totalSize, tag);
            totalSize += uf.bytes().writeTo(output, totalSize);
        }
        return totalSize - startOffset;
    }

    @Override
    public int measureRecord(GetByKeyQuery data) {
        // Size comes from the model rather than from encoding.
        return data.protobufSize();
    }

    @Override
    public GetByKeyQuery getDefaultInstance() {
        return GetByKeyQuery.DEFAULT;
    }
}

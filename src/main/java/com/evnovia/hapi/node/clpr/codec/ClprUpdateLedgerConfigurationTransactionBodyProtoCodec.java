package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprUpdateLedgerConfigurationTransactionBody;
import com.evnovia.hapi.node.clpr.schema.ClprUpdateLedgerConfigurationTransactionBodySchema;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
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
 ** Codec for {@link ClprUpdateLedgerConfigurationTransactionBody}.
 */
public final class ClprUpdateLedgerConfigurationTransactionBodyProtoCodec extends Codec<ClprUpdateLedgerConfigurationTransactionBody> {
    /**
     * Shared by every parse through this class. It only grows, to the largest count of unknown
     * fields seen so far, and sets the starting capacity of the next unknown-field list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parse data from input buffer to create an instance of {@link ClprUpdateLedgerConfigurationTransactionBody}
     */
    @NonNull
    @Override
    protected final ClprUpdateLedgerConfigurationTransactionBody parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // value fails here before any bytes are read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ClprLedgerConfiguration configuration = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                // Running out of input while reading a tag ends the message normally instead of
                // failing.
                try { tag = input.readVarInt(false);} catch (EOFException e) {break;}
                // The low 3 bits of the tag are the wire type and the rest is the field number.
                // For example, tag 10 gives field 1 with wire type 2, which is length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprUpdateLedgerConfigurationTransactionBodySchema.getField(field);
                // Matching on the whole tag means field 1 sent with any other wire type falls to
                // the default case. That case throws, because the schema knows field 1.
                switch (tag) {
                    case 10: { // ClprUpdateLedgerConfigurationTransactionBody.configuration
                        // Outside strict mode a repeated configuration is accepted, and the last
                        // one read replaces the earlier ones.
                        if (strictMode && configuration != null) {
                            throw new ParseException("A non-repeated configuration encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        ClprLedgerConfiguration value;
                        // An empty nested message becomes the default instance without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = ClprLedgerConfiguration.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // moved.
                            if (messageLength > maxSize) {
                                throw new ParseException("configuration size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // restrict the input to the nested message while parsing it
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser from reading into
                                // the fields that follow.
                                input.limit(startPos + messageLength);
                                value = ClprLedgerConfiguration.PROTOBUF.parse(input,
                                    strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length.
                                // Stopping early means the length prefix and the content disagree.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so that a failed nested parse still leaves
                                // the outer limit intact.
                                input.limit(limitBefore);
                            }
                        }
                        configuration = value;
                        break;
                    }
                    default: { //Default case
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // The list stays null when nothing unknown was kept, and the record is built with null
            // in that case.
            if (unknownFields != null) {
                // sorting it so that the order will be guaranteed when serialized again
                Collections.sort(unknownFields);
                $initialSizeOfUnknownFieldsArray =
                    Math.max($initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ClprUpdateLedgerConfigurationTransactionBody(
                configuration,
                unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged. IOException and buffer exceptions are
            // wrapped so callers see only ParseException.
            if (anyException instanceof ParseException ex) {
                throw ex;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that is not configuration with wire type 2. It returns the unknown-field
     * list, which may be newly created.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so a zero tag is rejected.
        if (field == 0) {
          throw new IOException("Bad protobuf encoding. We read a field value of " +
               field);
        } else if (wireType > 5) {
          throw new IOException("Cannot understand wire_type of " +
              wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created only when the first unknown field has to be kept.
                    unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                final var bytes = ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                     maxSize);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), bytes));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
          throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the content to the WritableSequentialData. All fields are written
     * in field number order, including any unknown fields.
     *
     * @param data The data to be written. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     */
    @Override
    protected final void writeImpl(@NonNull ClprUpdateLedgerConfigurationTransactionBody data,@NonNull WritableSequentialData out) throws IOException {
        // Configuration is field 1, so it is written before the unknown fields, which were sorted
        // when parsed.
        ProtoWriterTools.writeMessage(out, ClprUpdateLedgerConfigurationTransactionBodySchema.CONFIGURATION, data.configuration(),
            ClprLedgerConfiguration.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The wire type's ordinal must equal its protobuf number for this tag to be
                // correct. For example, field 7 with wire type 2 gives (7 << 3) | 2 = 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The tag is written separately, ahead of the stored bytes.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the given byte array, starting at startOffset. All
     * fields are written in field number order, including any unknown fields.
     *
     * @param data The data to be written. Cannot be null.
     * @param outputArray The array to write to. Cannot be null.
     * @param startOffset The offset in the array to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull ClprUpdateLedgerConfigurationTransactionBody data,@NonNull byte[] outputArray, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(outputArray, offset, ClprUpdateLedgerConfigurationTransactionBodySchema.CONFIGURATION, data.configuration(),
            ClprLedgerConfiguration.PROTOBUF);
        for(UnknownField uf: data.getUnknownFields())  {
             final int tag = (uf.field() << 3) | uf.wireType().ordinal();
             offset += ProtoArrayWriterTools.writeUnsignedVarInt(outputArray, offset, tag);
             offset += uf.bytes().writeTo(outputArray, offset);
         }
        // Returns the count of bytes written, not the end offset.
        return (offset - startOffset);
    }

    /**
     * Measures the number of bytes that would be needed to encode this record
     * into protobuf format.
     *
     * @param data A non-null record
     * @return the size in bytes
     */
    @Override
    public int measureRecord(ClprUpdateLedgerConfigurationTransactionBody data) {
        // The size comes from the record itself, not from this codec's writers.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClprUpdateLedgerConfigurationTransactionBody getDefaultInstance() { return ClprUpdateLedgerConfigurationTransactionBody.DEFAULT; }
}

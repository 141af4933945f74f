package org.selvenix.block.api.codec;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.RosterEntry;
import org.selvenix.block.api.schema.RosterEntrySchema;

/** Codec for reading, writing, and measuring protobuf encoded RosterEntry */
public final class RosterEntryProtoCodec extends Codec<RosterEntry> {
    /** Codec for reading and writing protobuf binary encoded RosterEntry objects. */
    public RosterEntryProtoCodec() {
        // No initiation needed for this codec.
    }
    /** {@inheritDoc} */
    @Override
    public final int measureRecord(RosterEntry object) {
        return object.protobufSize();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public final RosterEntry getDefaultInstance() {
        return RosterEntry.DEFAULT;
    }

    /**
     * Reads and returns the fields of a RosterEntry. Optionally, unknown fields can be collected and set on the
     * parsed object.
     *
     * @param input the `ReadableSequentialData` input to read
     * @param strictMode if true, an UnknownFieldException is thrown on the first unknown field it encounters.
     * @param parseUnknownFields if true, unknown fields are added to the `unknown_fields` property of the
     *                       method's return object. If false, unknown fields are skipped.
     * @param maxDepth depth of nested sub messages that will be allowed during parsing. If it is negative,
     *                 a ParseException is thrown.
     * @param maxSize the maximum size we are allowed to read from input. Some fields have variable length (strings,
     *                lists, other messages). If there is a mismatch with this has the potential to "read" off the end
     *                of the input data. If configured properly this should never happen.
     * @return the parsed RosterEntry object
     * @throws ParseException if any errors occur during parsing. This will also be thrown if an well formed
     * value is encountered, but the depth of that value goes beyond the maximum allowed depth.
     */
    @NonNull
    @Override
    protected final RosterEntry parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is used up, so parsing stops before any input
        // is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // local vars for each field of the data.
        long temp_node_id = 0;
        long temp_weight = 0;
        Bytes temp_schnorr_public_key = Bytes.EMPTY;
        // unknown fields
        List<UnknownField> $unknownFields = null;
        try {

            // Running out of input at a tag boundary ends the message normally. Running out inside
            // a value raises an error.
            while (input.hasRemaining()){
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // No more fields to read.
                    break;
                }

                // The low 3 bits of the tag are the wire type. For example, tag 26 is field 3 with
                // wire type 2.
                final int field = tag >>> 3;
                // The lookup lets defaultCase tell an unknown field (null) apart from a known
                // field that arrives with the wrong wire type.
                final FieldDefinition f = RosterEntrySchema.getField(field);

                // The switch matches on the whole tag, so a known field is taken only with its
                // expected wire type. 8 = 1<<3|0, 16 = 2<<3|0, 26 = 3<<3|2.
                switch (tag) {
                    // field 1, varint
                    case 8 -> {
                        // A uint64 value above Long.MAX_VALUE is stored as a negative long.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }
                    // field 2, varint
                    case 16 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_weight = value;
                    }
                    // field 3, length delimited
                    case 26 -> {
                        // maxSize caps the declared length before the bytes are read.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_schnorr_public_key = value;
                    }
                    default -> $unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,$unknownFields,input,maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sort array and update initialSizeOfUnknownFieldsArray so now we have good size not too big or too
                // small
                Collections.sort($unknownFields);
                // This sizing hint is static, so it is shared by every parse. It only ever grows,
                // reaching the largest unknown-field count seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is still null when no unknown field was kept.
            return new RosterEntry(temp_node_id,temp_weight,temp_schnorr_public_key,$unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is, so it is not wrapped twice.
            // IOExceptions and other errors are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case method to handle unknown fields. This method is called by the parseImpl method. It is used to
     * handle unknown fields that are encountered while parsing the data. It will throw an exception if strict mode
     * is enabled, or it will skip the field if strict mode is not enabled. If parseUnknownFields is true, it will
     * add the unknown field to the unknownFields list.
     *
     * @param tag the tag of the field that is being parsed
     * @param field the field number of the field that is being parsed
     * @param f the field definition of the field that is being parsed
     * @param strictMode if true, an UnknownFieldException is thrown on the first unknown field it encounters
     * @param parseUnknownFields if true, unknown fields are added to the `unknown_fields` property of the method's
     *                          return object. If false, unknown fields are skipped.
     * @param $unknownFields the list of unknown fields that have been encountered, or null if no unknown
     *                    fields have been encountered yet
     * @param input the input stream to read the field from
     * @param maxSize the maximum size we are allowed to read from input. Some fields have variable length
     *                (strings, lists, other messages). If there is a mismatch with this has the potential
     *                to "read" off the end of the input data. If configured properly this should never happen.
     * @return the list of unknown fields that have been encountered, or null if no unknown fields have been
     * encountered
     * @throws ParseException if an error occurs during parsing
     * @throws IOException if an error occurs while reading the input stream or the tag is invalid
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        int wireType = tag   & 0x07;
        // Field number 0 is never valid in protobuf, so it indicates corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined. The values 6 and 7 from the low 3 bits are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is not in the schema.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, sized from the shared hint.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the value, so the next loop pass starts at the following
                // tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value must still be consumed, or the next read would treat its bytes as a
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // We found a known field, but it has the wrong wire_type, so it's invalid.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        // return list of unknown fields so far
        return $unknownFields;
    }
    /**
     * Writes a RosterEntry to the WritableSequentialData output data stream.
     *
     * @param data the RosterEntry to write
     * @param out WritableSequentialData to write the RosterEntry to
     * @throws IOException if an error occurs while writing to the output data stream
     */
    @Override
    protected final void writeImpl(@NonNull final RosterEntry data,@NonNull final WritableSequentialData out) throws IOException {
        // write all the fields to the output data stream in field order
        ProtoWriterTools.writeLong(out, RosterEntrySchema.NODE_ID,data.nodeId(),true);

        // Fields are written in field-number order, the same order the parser expects.
        ProtoWriterTools.writeLong(out,RosterEntrySchema.WEIGHT,data.weight(),true);

        ProtoWriterTools.writeBytes(out,RosterEntrySchema.SCHNORR_PUBLIC_KEY,data.schnorrPublicKey(),true);

        // write unknown fields if there are any
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag from the field number and the wire-type ordinal. For
                // example, field 7 with wire type 2 gives 58.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold only the value, so the tag has to be written before them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final RosterEntry data,
                                  @NonNull final byte[] output,
                                  int startOffset) {

        // The caller must size output to hold the whole record, for example from measureRecord.
        int offset = startOffset;
        
        offset += ProtoArrayWriterTools.writeInt64(output,offset, RosterEntrySchema.NODE_ID, data.nodeId(),true);
        
        offset += ProtoArrayWriterTools.writeInt64(output,offset,RosterEntrySchema.WEIGHT,data.weight(),true);
        
        offset += ProtoArrayWriterTools.writeBytes(output,offset,RosterEntrySchema.SCHNORR_PUBLIC_KEY,data.schnorrPublicKey(),true);
        
        // write unknown fields if there are any
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /** Index size for Unknown fields. Starts with 1 and then increases based on largest value */
    private static int $initialSizeOfUnknownFieldsArray = 1;
}

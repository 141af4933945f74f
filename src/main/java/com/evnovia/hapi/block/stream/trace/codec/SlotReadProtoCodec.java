package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.SlotRead;
import com.evnovia.hapi.block.stream.trace.schema.SlotReadSchema;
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

/**
 * Protobuf codec for SlotRead. Fields 1 (index) and 2 (key) share the identifier oneof, and field
 * 3 is readValue.
 */
public final class SlotReadProtoCodec extends Codec<SlotRead> {

    // Initial capacity of the unknown-fields list, raised to the largest count seen so far
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * The oneof value used when neither index nor key is present in the input.
     */
    public static final OneOf<SlotRead.IdentifierOneOfType> IDENTIFIER_UNSET = new OneOf<>(SlotRead.IdentifierOneOfType.UNSET,null);

    @NonNull
    @Override
    protected final SlotRead parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // define all intermediate values;
            OneOf<SlotRead.IdentifierOneOfType> temp_identifier = IDENTIFIER_UNSET; 
            Bytes temp_read_value = Bytes.EMPTY; 
            List<UnknownField> $unknownFields = null;

            // read each field from input stream until EOF. Protocol buffers use TAGS to identify fields
            // and these are integers that represent field number and wire type, packed via the rule
            // `(FIELD_NUMBER << TAG_TYPE_BITS) | WIRE_TYPE`. The `TAG_TYPE_BITS` is currently 3, which
            // means the smallest possible tag is 8, which represents field number 1 and wire type 0,
            // for variable length encoded integers like int32, int64, uint32, uint64, and bool. For
            // each field, when the tag is read from the stream, then the parsing switches on the value
            // of the tag (not just the field number, but also the wire type). At this point, we parse
            // the value and store it into a unique, strongly typed variable, which is then used to set
            // a field on the resulting POJO. Note that if a field is not recognized, the wire type
            // will be used to determine how to read the next bytes and skip that data.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException cause) {
                    // An EOF while reading a tag ends the message cleanly at a field boundary.
                    break;
                }
                // An unsigned shift drops the 3 wire-type bits, leaving the field number.
                final int field = tag >>> 3;
                final FieldDefinition f = SlotReadSchema.getField(field);
                switch (tag) {
                    // 8 = (1 << 3) | 0, a varint index.
                    case 8: {
                        final int value = ProtoParserTools.readInt32(input);
                        temp_identifier = new OneOf<>(SlotRead.IdentifierOneOfType.INDEX, value);
                        break;
                    }
                    // 18 = (2 << 3) | 2, a length-delimited key. Whichever oneof member comes last
                    // in the stream wins.
                    case 18: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_identifier = new OneOf<>(SlotRead.IdentifierOneOfType.KEY, value);
                        break;
                    }
                    // 26 = (3 << 3) | 2, the length-delimited readValue. A length above maxSize is
                    // rejected.
                    case 26: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_read_value = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(tag, field,f,strictMode,parseUnknownFields,$unknownFields,input, maxSize);
                    }
                }
            }
            if($unknownFields != null) {
                // Unknown fields are kept in sorted order, and the static starting capacity only
                // grows.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new SlotRead(temp_identifier, temp_read_value, $unknownFields);
        } catch(final Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped a second time.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles unmatched tags. Returns the unknown-field list, possibly newly created, which the
     * caller must store.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wiretype = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException( "Bad protobuf encoding. We read a field value of " + field);
        }
        // wire types above 5 (fixed 32-bit) are not defined
        if (wiretype > 5) {
            throw new IOException("Cannot understand wire_type of " + wiretype);
        }
        // A known field number with an unmatched tag means the wire type is wrong, which is an
        // encoding error.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // Unknown fields are kept as raw bytes when requested. Otherwise the wire type says
            // how many bytes to skip.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                    field, ProtoConstants.get(wiretype), ProtoParserTools.extractField(input, ProtoConstants.get(wiretype), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wiretype), maxSize);
            }
        } else {

            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wiretype + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final SlotRead data, @NonNull final WritableSequentialData out) throws IOException {
        // Exactly one oneof branch is written, chosen by kind(). as() casts the value to the type
        // that branch holds.
        if (data.identifier().kind() == SlotRead.IdentifierOneOfType.INDEX) {
            ProtoWriterTools.writeInteger(out, SlotReadSchema.INDEX, data.identifier().as(), true);
        }
        if (data.identifier().kind() == SlotRead.IdentifierOneOfType.KEY) {
            ProtoWriterTools.writeBytes(out, SlotReadSchema.KEY, data.identifier().as(), true);
        }
        ProtoWriterTools.writeBytes(out, SlotReadSchema.READ_VALUE, data.readValue(), true);
        if (data.getUnknownFields().isEmpty() == false) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal, mirroring
                // ProtoConstants.get on read.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final SlotRead data, @NonNull final byte[] arr, int offset) {
        // Same layout as the stream writer: the oneof first, then readValue, then unknown fields.
        final int start = offset;
        if (data.identifier().kind() == SlotRead.IdentifierOneOfType.INDEX) {
            offset += ProtoArrayWriterTools.writeInt32(arr, offset, SlotReadSchema.INDEX, data.identifier().as(), true);
        }
        if (data.identifier().kind() == SlotRead.IdentifierOneOfType.KEY) {
            offset += ProtoArrayWriterTools.writeBytes(arr, offset, SlotReadSchema.KEY, data.identifier().as(), true);
        }
        offset += ProtoArrayWriterTools.writeBytes(arr, offset, SlotReadSchema.READ_VALUE, data.readValue(), true);
        for(UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(arr,offset,tag);
            offset += uf.bytes().writeTo(arr, offset);
        }
        // Returns the number of bytes written, not the final offset.
        return offset - start;
    }

    @Override
    public int measureRecord(SlotRead data) {
        // Must match the byte count produced by writeImpl.
        return data.protobufSize();
    }

    @Override
    public SlotRead getDefaultInstance() {
        return SlotRead.DEFAULT;
    }


}

package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.InitcodeBookends;
import com.evnovia.hapi.block.stream.trace.schema.InitcodeBookendsSchema;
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

/**
 * Protobuf codec for InitcodeBookends. Field 1 is deployBytecode and field 2 is metadataBytecode,
 * both length-delimited.
 */
public final class InitcodeBookendsProtoCodec extends Codec<InitcodeBookends> {

    // Initial capacity of the unknown-fields list, raised to the largest count seen so far
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Fields may arrive in any order. If a field repeats, its last value wins. Unmatched tags go
     * to defaultCase.
     */
    @NonNull
    @Override
    protected final InitcodeBookends parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // define all intermediate values;
            Bytes temp_deploy_bytecode = Bytes.EMPTY; 
            Bytes temp_metadata_bytecode = Bytes.EMPTY; 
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
                final FieldDefinition f = InitcodeBookendsSchema.getField(field);
                // The switch is on the whole tag, so a known field with an unexpected wire type
                // falls to default. 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2.
                switch (tag) {
                    case 10: {
                        // Reads a length prefix and then that many bytes. A length above maxSize
                        // is rejected.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_deploy_bytecode = value;
                        break;
                    }
                    case 18: {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_metadata_bytecode = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(tag, field,f,strictMode,parseUnknownFields,$unknownFields,input, maxSize);
                    }
                }
            }
            if($unknownFields != null) {
                // Unknown fields are kept in sorted order, whatever order they arrived in.
                Collections.sort($unknownFields);
                // The static capacity only grows, so later parses start with a list large enough
                // for the biggest set seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new InitcodeBookends(temp_deploy_bytecode, temp_metadata_bytecode, $unknownFields);
        } catch(final Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped a second time.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. Returns the unknown-field list, which may have
     * been created here, so the caller must assign the result back.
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
        // A non-null definition means a known field number arrived with the wrong wire type, which
        // is an encoding error rather than an unknown field.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // Unknown fields are either kept as raw bytes for re-encoding or skipped, by using the
            // wire type to know how many bytes to consume.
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
    protected final void writeImpl(@NonNull final InitcodeBookends data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, InitcodeBookendsSchema.DEPLOY_BYTECODE, data.deployBytecode(), true);
        ProtoWriterTools.writeBytes(out, InitcodeBookendsSchema.METADATA_BYTECODE, data.metadataBytecode(), true);
        if (data.getUnknownFields().isEmpty() == false) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal. This mirrors
                // ProtoConstants.get(wiretype) on read, so a kept field round-trips to the same
                // tag.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                // Unknown fields are written after the known ones, in their stored order.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final InitcodeBookends data, @NonNull final byte[] arr, int offset) {
        // Returns the number of bytes written, not the final offset.
        final int start = offset;
        offset += ProtoArrayWriterTools.writeBytes(arr, offset, InitcodeBookendsSchema.DEPLOY_BYTECODE, data.deployBytecode(), true);
        offset += ProtoArrayWriterTools.writeBytes(arr, offset, InitcodeBookendsSchema.METADATA_BYTECODE, data.metadataBytecode(), true);
        for(UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(arr,offset,tag);
            offset += uf.bytes().writeTo(arr, offset);
        }
        return offset - start;
    }

    @Override
    public int measureRecord(InitcodeBookends data) {
        // Delegates to the model's own size, which must match what writeImpl emits.
        return data.protobufSize();
    }

    @Override
    public InitcodeBookends getDefaultInstance() {
        return InitcodeBookends.DEFAULT;
    }


}

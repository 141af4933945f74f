/*
 * Decodes and encodes a protobuf message with two byte-string fields, key as field 1 and value as
 * field 2. parse reads tags until the input ends. It stores each byte field directly under a
 * 2097152-byte cap, and it keeps, skips or rejects fields the schema lacks. write emits both
 * fields and then replays kept unknown fields. measure and fastEquals run a full parse, and the
 * static sizing hint for unknown-field lists is the only state shared across calls.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.LambdaStorageSlot;
import com.evnovia.hapi.node.hooks.schema.LambdaStorageSlotSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec. Protobuf is not designed with direct Object to byte encoding in mind. Instead it predetermines size
 * of objects and buffers before writing and reading them. This means there is no clear and easy model objects to
 * implement an {@link Codec} from. Thus we are combining {@link Codec} with a ecnoder/decoder facade design pattern.
 * This {@link Codec}s is that for {@link LambdaStorageSlot}.
 */
public final class LambdaStorageSlotProtoCodec implements Codec<LambdaStorageSlot> {
    /**
     * Shared by all parses; it grows to the largest unknown-field count kept by any earlier parse,
     * e.g. 3 after a parse that kept three.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public LambdaStorageSlot parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // This message has no nested messages, so the depth limit only rejects a call made with a
        // negative maxDepth.
        if(maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent key or value stays Bytes.EMPTY; if a field repeats, the last occurrence
            // wins.
            Bytes temp_key = Bytes.EMPTY;
            Bytes temp_value = Bytes.EMPTY;
            // Optimization: only allocate unknown fields array if we need to
            List<UnknownField> $unknownFields = null;
    
            int tag = 0;
            while(input.hasRemaining()) {
                try {
                    // Running out of bytes while reading a tag ends the loop as normal end of
                    // input.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored){
                    break;
                }
    
                final int field = tag >>> 3;
                final FieldDefinition f = LambdaStorageSlotSchema.getField(field);
                // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type 2. The
                // same field with any other wire type falls to the default branch and fails as a
                // bad tag.
                switch(tag){
                    case 10:{ // field 1 - key
                        // Reads a length prefix and then that many bytes, refusing lengths above
                        // 2097152.
                        temp_key = ProtoParserTools.readBytes(input, 2097152L); 
                        break;
                    }
                    case 18:{ // field 2 - value
                        temp_value = ProtoParserTools.readBytes(input, 2097152L); 
                        break;
                    }
                    default: { // if we don't know the field, it is an unknown field, so we should store it to write it out again
                        final int wireType = tag & 0x07;
                        // Field number 0 is invalid in protobuf and wire types 6 and 7 are
                        // undefined, so both are rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+ wireType);
                        }
                        // Only field numbers missing from the schema are treated as unknown;
                        // strict mode rejects them outright.
                        if (f == null) {
                            if (strictMode){
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields){
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // Keeps the raw bytes with their field number and wire type so
                                // write can replay them.
                                $unknownFields.add(
                                    new UnknownField(field, ProtoConstants.get(wireType),
                                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // Without parseUnknownFields the value is read past and dropped
                                // under the same cap.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }

                        } else {
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorts the kept fields, then lets the shared hint grow to this list's size.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new LambdaStorageSlot(temp_key, temp_value, $unknownFields);
        } catch (Exception anyException){
            // Any exception other than a ParseException is wrapped in one; a ParseException is
            // rethrown as is.
            if(anyException instanceof ParseException parseException){
                throw parseException; //No-need to wrap
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(
            @NonNull final LambdaStorageSlot data,
            @NonNull final WritableSequentialData out) throws IOException {
            // Both known fields are written before the unknown ones, so kept fields always follow
            // key and value on re-encoding.
            ProtoWriterTools.writeBytes(out, LambdaStorageSlotSchema.KEY, data.key(), true);
            ProtoWriterTools.writeBytes(out, LambdaStorageSlotSchema.VALUE, data.value(), true);
                if(!data.getUnknownFields().isEmpty()){
                data.getUnknownFields().forEach(uf -> {
                    // Rebuilds the tag from the field number and the wire type's ordinal, e.g.
                    // field 4 with ordinal 0 gives 32.
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing the whole record and returning how far the position advanced.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
     }

    /**
    * {@inheritDoc}
    */
    @Override
    public int measureRecord(LambdaStorageSlot data){
        return  data.protobufSize();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull  LambdaStorageSlot item,@NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares the result with equals.
        return item.equals(parse(input));
	}

    /**
    * {@inheritDoc}
    */
    @Override
    public LambdaStorageSlot getDefaultInstance() { return LambdaStorageSlot.DEFAULT; }

}

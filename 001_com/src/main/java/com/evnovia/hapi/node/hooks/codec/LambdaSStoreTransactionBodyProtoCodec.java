/*
 * Decodes and encodes a protobuf message in which field 1 holds one nested hook id message and
 * field 2 holds a repeated list of nested storage update messages. parse reads the input tag by
 * tag. It hands each nested message to that type's own PROTOBUF codec, inside an input limit
 * narrowed to the message's declared length. Fields the schema does not know are kept, skipped or
 * rejected. write emits the two fields through ProtoWriterTools and then replays any kept unknown
 * fields, while measure and fastEquals each run a full parse. The only state shared between calls
 * is the static sizing hint for unknown-field lists.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.LambdaSStoreTransactionBody;
import com.evnovia.hapi.node.hooks.LambdaStorageUpdate;
import com.evnovia.hapi.node.hooks.schema.LambdaSStoreTransactionBodySchema;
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
 * Protobuf Codec. Protobuf is not designed with direct Object to byte encoding in mind. Instead it predetermines size
 * of objects and buffers before writing and reading them. This means there is no clear and easy model objects to
 * implement an {@link Codec} from. Thus we are combining {@link Codec} with a ecnoder/decoder facade design pattern.
 * This {@link Codec}s is that for {@link LambdaSStoreTransactionBody}.
 */
public final class LambdaSStoreTransactionBodyProtoCodec implements Codec<LambdaSStoreTransactionBody> {
    /**
     * Starting capacity for a new unknown-field list. It is static, so every parse on any instance
     * reads it, and each parse that keeps unknown fields raises it to the largest count seen so
     * far; a parse keeping 3 fields makes later lists start at capacity 3.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public LambdaSStoreTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each non-empty nested message is parsed with maxDepth - 1, so a call with maxDepth 0
        // still reads this message but fails on the first non-empty hook id or storage update it
        // meets.
        if(maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null when field 1 never appears; if field 1 repeats, only the last value is
            // kept.
            HookId temp_hook_id = null;
            // Starts as the empty list and is reassigned from addToList as items arrive.
            List<LambdaStorageUpdate> temp_storage_updates = Collections.emptyList();
            // Optimization: only allocate unknown fields array if we need to
            List<UnknownField> $unknownFields = null;
    
            int tag = 0;
            while(input.hasRemaining()) {
                try {
                    // Running out of bytes while reading a tag ends the loop like normal end of
                    // input instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored){
                    break;
                }
    
                // The low three bits of a tag are the wire type and the rest is the field number,
                // e.g. tag 18 gives field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = LambdaSStoreTransactionBodySchema.getField(field);
                // Switching on the whole tag means a known field only matches with the
                // length-delimited wire type 2: 1<<3|2 = 10 and 2<<3|2 = 18. Any other wire type
                // falls to the default branch.
                switch(tag){
                    case 10:{ // field 1 - hook_id
                        final int messageLength = input.readVarInt(false);
                        final HookId value;
                        // A zero length decodes as the default hook id without calling the nested
                        // codec.
                        if (messageLength == 0) {
                            value = HookId.DEFAULT;
                        } else {
                            // Declared lengths above 2097152 bytes are rejected before the limit
                            // is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("hook_id size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected before
                                // narrowing; e.g. start 40 and length 12 with limit 50 would need
                                // bytes up to 52.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to start plus length stops the nested codec
                                // from reading into the fields that follow.
                                input.limit(startPos + messageLength);
                                value = HookId.PROTOBUF.parse(input, strictMode, maxDepth -1);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees its full limit again,
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_hook_id = value;
                        break;
                    }
                    case 18:{ // field 2 - storage_updates
                        final int messageLength = input.readVarInt(false);
                        final LambdaStorageUpdate temp_storage_updates_item;
                        if (messageLength == 0) {
                            temp_storage_updates_item = LambdaStorageUpdate.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("storage_updates size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                temp_storage_updates_item = LambdaStorageUpdate.PROTOBUF.parse(
                                            input, strictMode, maxDepth -1);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The item count is checked before adding, so at most 2097152 storage
                        // updates are accepted and the next one throws.
                        if(temp_storage_updates.size() >= 2097152){ 
                            throw new ParseException("storage_updates size %d is greater than max 2097152".formatted(temp_storage_updates.size()));
                        }
                        // Each occurrence of field 2 appends one item, keeping wire order.
                        temp_storage_updates = ProtoParserTools.addToList(temp_storage_updates, temp_storage_updates_item); 
                        break;
                    }
                    default: { // if we don't know the field, it is an unknown field, so we should store it to write it out again
                        final int wireType = tag & 0x07;
                        // Field number 0 is never valid in protobuf and wire types 6 and 7 are
                        // undefined, so both are rejected as malformed.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of "+ wireType);
                        }
                        // Only field numbers absent from the schema count as unknown. A schema
                        // field that arrives with an unexpected wire type reaches the final else
                        // and fails.
                        if (f == null) {
                            if (strictMode){
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields){
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // The raw field bytes, capped at 2097152, are kept with their
                                // field number and wire type so write can emit them again.
                                $unknownFields.add(
                                    new UnknownField(field, ProtoConstants.get(wireType),
                                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // Without parseUnknownFields the value is read past and dropped,
                                // under the same size cap.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }

                        } else {
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are ordered by UnknownField's natural ordering before going
                // into the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new LambdaSStoreTransactionBody(temp_hook_id, temp_storage_updates, $unknownFields);
        } catch (Exception anyException){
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
            @NonNull final LambdaSStoreTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {
            // Known fields are written in field-number order, the hook id and then every storage
            // update, before any unknown fields.
            ProtoWriterTools.writeMessage(out, LambdaSStoreTransactionBodySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
            ProtoWriterTools.writeMessageList(out, LambdaSStoreTransactionBodySchema.STORAGE_UPDATES, data.storageUpdates(), LambdaStorageUpdate.PROTOBUF);
                if(!data.getUnknownFields().isEmpty()){
                data.getUnknownFields().forEach(uf -> {
                    // Rebuilds each tag from the field number and the wire type's ordinal, e.g.
                    // field 7 with ordinal 2 gives 7<<3|2 = 58, then copies the kept bytes after
                    // it.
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
        // The size is found by parsing the whole record with the one-argument parse and taking how
        // far the position moved.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
     }

    /**
    * {@inheritDoc}
    */
    @Override
    public int measureRecord(LambdaSStoreTransactionBody data){
        // The size of an in-memory record comes from the record itself, without encoding it.
        return  data.protobufSize();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull  LambdaSStoreTransactionBody item,@NonNull ReadableSequentialData input) throws ParseException {
        // Compares by decoding the whole input into a new record and calling equals on it.
        return item.equals(parse(input));
	}

    /**
    * {@inheritDoc}
    */
    @Override
    public LambdaSStoreTransactionBody getDefaultInstance() { return LambdaSStoreTransactionBody.DEFAULT; }

}

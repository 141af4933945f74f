// Replacement for the PBJ runtime library that the generated code was written against: the JSON grammar from
// which ANTLR generates JSONParser and JSONLexer. The JSON codecs use the rule contexts obj, pair, arr and value,
// and read STRING tokens without their quotes.
grammar JSON;

json
    : obj EOF
    ;

obj
    : '{' pair (',' pair)* '}'
    | '{' '}'
    ;

pair
    : STRING ':' value
    ;

arr
    : '[' value (',' value)* ']'
    | '[' ']'
    ;

value
    : STRING
    | NUMBER
    | obj
    | arr
    | 'true'
    | 'false'
    | 'null'
    ;

STRING
    : '"' (ESC | SAFECODEPOINT)* '"' { setText(getText().substring(1, getText().length() - 1)); }
    ;

fragment ESC
    : '\\' (["\\/bfnrt] | UNICODE)
    ;

fragment UNICODE
    : 'u' HEX HEX HEX HEX
    ;

fragment HEX
    : [0-9a-fA-F]
    ;

fragment SAFECODEPOINT
    : ~ ["\\\u0000-\u001F]
    ;

NUMBER
    : '-'? INT ('.' [0-9]+)? EXP?
    ;

fragment INT
    : '0'
    | [1-9] [0-9]*
    ;

fragment EXP
    : [Ee] [+\-]? [0-9]+
    ;

WS
    : [ \t\n\r]+ -> skip
    ;

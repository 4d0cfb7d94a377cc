// Stand-in for the protobuf field annotation of the log-event encoders (renamed library annotation).
package props;

public @interface Protobuf {
    int tag();
}

package core;

public class ChatContext2 {
}

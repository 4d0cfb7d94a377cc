package app.core;

public class Update {
}

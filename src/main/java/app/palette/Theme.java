package app.palette;

public class Theme {
}

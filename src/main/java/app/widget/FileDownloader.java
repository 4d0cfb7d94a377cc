package app.widget;

public class FileDownloader {
}

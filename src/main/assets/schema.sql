CREATE TABLE book (
    book_id TEXT PRIMARY KEY NOT NULL,
    name TEXT,
    description TEXT,
    book_author TEXT,
    category TEXT,
    update_status TEXT,
    cover TEXT,
    is_add INTEGER NOT NULL DEFAULT 0,
    durChapterIndex INTEGER NOT NULL DEFAULT 0,
    total_chapter INTEGER NOT NULL DEFAULT 0,
    durChapterTime INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE chapter (
    book_id TEXT NOT NULL,
    chapter_index INTEGER NOT NULL,
    chapter_id INTEGER NOT NULL DEFAULT 0,
    name TEXT,
    url TEXT,
    is_pay INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (book_id, chapter_index)
);

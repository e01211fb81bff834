/*
 * HACKER's grade colour must fade from grey 0xAAAAAA at grade 0 to 0xAA0000 at 10, with green and
 * blue falling by 0x11 per grade.
 */
package net.dorravan.eaa.custom.ping;

import net.dorravan.eaa.util.database.DB_Tag;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TagDTOTest {
    @Test
    void gradeShadesFromGreyToTheTypesColour() {
        assertEquals(0xAAAAAA, new TagDTO(0, DB_Tag.Type.HACKER).getGradeColor());
        assertEquals(0xAA5555, new TagDTO(5, DB_Tag.Type.HACKER).getGradeColor());
        assertEquals(0xAA0000, new TagDTO(10, DB_Tag.Type.HACKER).getGradeColor());
    }
}

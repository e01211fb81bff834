/*
 * Immutable holder for a tag's type and grade, with its display colour worked out once in the
 * constructor. After that, getters only return the stored values.
 */
package net.dorravan.eaa.custom.ping;

import net.dorravan.eaa.util.database.DB_Tag;

// Data Transfer Object
public class TagDTO {
    final int grade;
    final int gradeColor;
    final DB_Tag.Type type;

    public TagDTO(int grade, DB_Tag.Type type) {
        this.grade = grade;
        // Uses the type parameter directly, since the type field is assigned only after this call.
        this.gradeColor = calcGradient(grade,type);
        this.type = type;
    }

    private static int calcGradient(int grade, DB_Tag.Type type) {
        // Grades below 1 give plain grey. Higher grades blend grey toward the type's colour by the
        // offset that PingColors.computeOffset returns for the 0..10 range.
        if (grade < 1) return 0xAAAAAA;
        else return ColorUtil.interpolate(0xAAAAAA, type.getColor(), PingColors.computeOffset(0, 10, grade));
    }

    public int getGradeColor() {
        return gradeColor;
    }

    public DB_Tag.Type getType() {
        return type;
    }

    public int getGrade() {
        return grade;
    }
}

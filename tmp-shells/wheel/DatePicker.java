package wheel;

// TEMP-SHELL: compile-only stand-in until the real DatePicker (issue 5) is in the build.
public class DatePicker {
    public DatePicker(android.app.Activity activity) {
    }

    public void setRange(int startYear, int endYear) {
    }

    public void setSelectedItem(int year, int month, int day) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
    }

    public void show() {
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}

package com.aldelia.taxofon.injection;

public interface ActivityComponent {
}

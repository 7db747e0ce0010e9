#version 150

in vec3 Position;
in vec4 Color;
in vec2 UV0;
in ivec2 UV2;
in vec3 Normal;

uniform sampler2D Sampler2;

uniform mat4 ModelViewMat;
uniform mat4 ProjMat;
uniform int FogShape;
uniform float TintUseLightmap;
uniform float TintDiffuseLighting;

out float vertexDistance;
out vec4 vertexColor;
out vec4 lightMapColor;
out vec2 texCoord0;

void main() {
    gl_Position = ProjMat * ModelViewMat * vec4(Position, 1.0);

    // Spherical fog (shape 0) or cylindrical fog (shape 1), as vanilla measures it.
    if (FogShape == 0) {
        vertexDistance = length((ModelViewMat * vec4(Position, 1.0)).xyz);
    } else {
        float distXZ = length((ModelViewMat * vec4(Position.x, 0.0, Position.z, 1.0)).xyz);
        float distY = length((ModelViewMat * vec4(0.0, Position.y, 0.0, 1.0)).xyz);
        vertexDistance = max(distXZ, distY);
    }

    vertexColor = Color;
    if (TintDiffuseLighting > 0.5) {
        // Block face shading: top 1.0, bottom 0.5, north/south 0.8, east/west 0.6.
        float shade = Normal.y > 0.5 ? 1.0 : (Normal.y < -0.5 ? 0.5 : (abs(Normal.z) > abs(Normal.x) ? 0.8 : 0.6));
        vertexColor.rgb *= shade;
    }

    lightMapColor = TintUseLightmap > 0.5 ? texelFetch(Sampler2, UV2 / 16, 0) : vec4(1.0);
    texCoord0 = UV0;
}
